package com.lenovo.pay.mobile.iapppaysecservice.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number or password in groups of four characters split by spaces while it is typed;
 * {@link #getText(EditText)} reads it back without the spaces.
 */
public class EditTextFormatter implements TextWatcher {

    private final EditText editText;
    private boolean formatting;

    public EditTextFormatter(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(this);
    }

    public static String getText(EditText editText) {
        return editText.getText().toString().replace(" ", "");
    }

    public static String getValue(EditText editText) {
        return getText(editText);
    }

    /** Groups the plain text in fours: "12345678" gives "1234 5678". */
    static String group(String plain) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(plain.charAt(i));
        }
        return sb.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String current = s.toString();
        String grouped = group(current.replace(" ", ""));
        if (!grouped.equals(current)) {
            formatting = true;
            int digitsBeforeCursor = current.substring(0, Math.max(0, Math.min(editText.getSelectionEnd(), current.length())))
                    .replace(" ", "").length();
            s.replace(0, s.length(), grouped);
            int cursor = digitsBeforeCursor + Math.max(0, (digitsBeforeCursor - 1) / 4);
            editText.setSelection(Math.min(cursor, grouped.length()));
            formatting = false;
        }
    }
}
