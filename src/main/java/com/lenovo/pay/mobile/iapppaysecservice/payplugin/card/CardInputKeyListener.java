package com.lenovo.pay.mobile.iapppaysecservice.payplugin.card;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/** Lets only digits and Latin letters into the card number and password fields of the card panel. */
final class CardInputKeyListener extends NumberKeyListener
{
  /**
   * Any other character, such as spaces or punctuation, is dropped as it is typed.
   */
  private static final char[] ACCEPTED = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

  final ShenzhoufuCardPanel panel;

  CardInputKeyListener(ShenzhoufuCardPanel panel)
  {
    this.panel = panel;
  }

  @Override
  protected char[] getAcceptedChars()
  {
    return ACCEPTED;
  }

  @Override
  public int getInputType()
  {
    // The text class with the visible-password variation gives a keyboard with letters, not only
    // digits, and keeps the typed characters visible.
    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
  }
}
