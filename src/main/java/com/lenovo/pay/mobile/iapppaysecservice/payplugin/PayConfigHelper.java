/*
 * Reads payment settings from a ConfigStore and turns '#'-separated lists of ':'-separated fields
 * into parsed lists, maxima and yes/no checks for the pay screens. Each getter asks the store
 * again on every call, so the helper keeps no parsed state of its own. The list parsers
 * (getChannelList, getBillPriceList, getWiPayChannelList) feed the has... checks and
 * getMaxBillPrice, and the short aliases near the end forward to those methods. The carrier
 * channel list is picked by the SIM operator in getChannelList but by the payType argument in
 * findChannelConfig. Alipay and Tenpay settings come back as plain strings or as an AliPayConfig
 * holder.
 */
package com.lenovo.pay.mobile.iapppaysecservice.payplugin;

import android.app.Activity;
import android.content.Context;

import com.lenovo.pay.mobile.iapppaysecservice.utils.AppInstallChecker;
import com.lenovo.pay.mobile.iapppaysecservice.utils.ConfigStore;
import com.lenovo.pay.mobile.iapppaysecservice.utils.FailDialog;
import com.lenovo.pay.mobile.iapppaysecservice.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PayConfigHelper
{
  /**
   * Replaced with a new helper on every getInstance call.
   */
  private static PayConfigHelper instance = null;
  /**
   * Set only by the Context constructor; every getter reads through it.
   */
  private ConfigStore configStore;

  // Largest number in a '#'-separated config value; entries that are not numbers are skipped.
  private int getMaxPrice(String key)
  {
    // The running maximum starts at 0, so an unset key, an empty value or a list of only negative
    // numbers returns 0. Example: "10#x#30#20" goes 10, skip, 30, then keeps 30 over 20, giving
    // 30.
    int i = 0;
    String str = this.configStore.getString(key, "");
    if ((str != null) && (!"".equals(str)))
    {
      String[] arrayOfString = str.split("#");
      for (String entry : arrayOfString)
      {
        int m;
        try
        {
          m = Integer.parseInt(entry);
          if (m <= i)
            m = i;
        }
        catch (Exception e)
        {
          m = i;
        }
        i = m;
      }
    }
    return i;
  }

  private PayConfigHelper()
  {
  }

  private PayConfigHelper(Context context)
  {
    this.configStore = new ConfigStore(context);
  }

  /**
   * Each call builds a new helper around a fresh ConfigStore for the given context and stores it
   * in instance. Earlier helpers stay usable by whoever holds them.
   */
  public static synchronized PayConfigHelper getInstance(Context context)
  {
    instance = null;
    PayConfigHelper helper = new PayConfigHelper(context);
    instance = helper;
    return helper;
  }

  // payType: 4 reads the unicom list, 5 the telecom list; entries are '#'-separated, each with four ':'-separated fields.
  public final ChannelConfig findChannelConfig(int amount, int payType)
  {
    ChannelConfig channelConfig = null;
    String channelList;
    if (4 == payType)
      channelList = this.configStore.getString("huajian_unicom_pay", "");
    else if (5 == payType)
      channelList = this.configStore.getString("huajian_telecom_pay", "");
    else
      channelList = null;
    // Any other payType, or an unset list, yields null rather than an empty config.
    if ((channelList == null) || ("".equals(channelList)))
      return channelConfig;
    // Each entry must have at least four ':' fields, in the order code:name:price:extra. An entry
    // with fewer fields throws ArrayIndexOutOfBoundsException out of this method.
    String[] arrayOfString = channelList.split("#");
    for (String str : arrayOfString)
    {
      String[] arrayOfString1 = str.split(":");
      String code = arrayOfString1[0];
      String name = arrayOfString1[1];
      String price = arrayOfString1[2];
      String extra = arrayOfString1[3];
      // Price is compared as text with the decimal form of amount, so "10" matches 10 but "010"
      // does not. The first matching entry wins, and later duplicates are ignored.
      if ((price != null) && (price.equals("" + amount)))
      {
        channelConfig = new ChannelConfig();
        channelConfig.code = code;
        channelConfig.name = name;
        channelConfig.price = price;
        channelConfig.extra = extra;
        return channelConfig;
      }
    }
    // Still null here when no entry's price matches.
    return channelConfig;
  }

  public final FailDialog getUnicomFailDialog(Activity activity)
  {
    // Message and address are read from the unicom keys, each with an empty default.
    String failMsg = this.configStore.getString("huajian_unicom_fail_msg", "");
    String failAddr = this.configStore.getString("huajian_unicom_fail_addr", "");
    return new FailDialog(activity, failMsg, failAddr);
  }

  public final String getAliPayCallBack()
  {
    // The store is read twice, once for the log line and once for the return value.
    Logger.log("PayConfigHelper", "getAliPayCallBack()", "AliPay callback = " + this.configStore.getString("ali_alipay_callback", ""));
    return this.configStore.getString("ali_alipay_callback", "");
  }

  public final ArrayList getShenZhouFuPayList(String key)
  {
    // Any key can be passed; callers choose which card type's price list to read.
    String priceList = this.configStore.getString(key, "");
    Logger.log("PayConfigHelper", "getShenZhouFuPayList()", "shenzhoufu support card type = " + key + " spport price " + priceList);
    ArrayList prices = null;
    // Returns null rather than an empty list when the key is unset or empty. Otherwise entries
    // come back as raw strings in stored order, with duplicates kept.
    if ((priceList != null) && (!"".equals(priceList)))
    {
      prices = new ArrayList();
      String[] arrayOfString = priceList.split("#");
      for (String price : arrayOfString)
        prices.add(price);
    }
    return prices;
  }

  /**
   * Returns true as soon as any carrier channel price is at least amount, and false for an empty
   * list. A non-numeric price throws inside the loop; the catch logs it and returns false, even if
   * a later entry would match. Example: prices 5 and 10 with amount 8 reach 10 >= 8 and return
   * true.
   */
  public final boolean hasChannelAtLeast(Context context, int amount)
  {
    try
    {
      List channels = getChannelList(context);
      if ((channels != null) && (channels.size() > 0))
      {
        Iterator iterator = channels.iterator();
        while (iterator.hasNext())
          if (Integer.parseInt(((ChannelConfig)iterator.next()).price) >= amount)
            return true;
        return false;
      }
    }
    catch (Exception e)
    {
      Logger.error(e.toString());
    }
    return false;
  }

  public final FailDialog getTelecomFailDialog(Activity activity)
  {
    // Same as getUnicomFailDialog but reads the telecom keys.
    String failMsg = this.configStore.getString("huajian_telecom_fail_msg", "");
    String failAddr = this.configStore.getString("huajian_telecom_fail_addr", "");
    return new FailDialog(activity, failMsg, failAddr);
  }

  public final String getTenPayBargainorId()
  {
    String str = this.configStore.getString("bargainor_id", "");
    // Only the masked form is logged; the caller gets the full value.
    Logger.log("PayConfigHelper", "getTenPayBargainorId()", "TENPAY_BARGAINOR_ID = " + Logger.mask(str));
    return str;
  }

  /**
   * Walks the list the same way as hasChannelAtLeast but needs a price equal to amount. Prices are
   * parsed as integers here, so "010" matches 10, unlike the text match in findChannelConfig.
   */
  public final boolean hasChannelExact(Context context, int amount)
  {
    try
    {
      List channels = getChannelList(context);
      if ((channels != null) && (channels.size() > 0))
      {
        Iterator iterator = channels.iterator();
        while (iterator.hasNext())
          if (Integer.parseInt(((ChannelConfig)iterator.next()).price) == amount)
            return true;
        return false;
      }
    }
    catch (Exception e)
    {
      Logger.error(e.toString());
    }
    return false;
  }

  public final String getTenPayCallbackUrl()
  {
    // The second argument is the default handed to the store when no callback URL is configured.
    return this.configStore.getString("tenpay_wappay_callback_url", "http://www.payservice.example/");
  }

  /** Address of the Tenpay WAP pay page; the token id is appended. */
  public final String getTenPayWapGateway()
  {
    return this.configStore.getString("tenpay_wappay_gateway", "https://wap.tenpay.com/cgi-bin/wappayv2.0/wappay_gate.cgi?token_id=");
  }

  /** Address of the Alipay WAP gateway; the signed request follows it. */
  public final String getAliPayWapGateway()
  {
    return this.configStore.getString("ali_wappay_gateway", "http://wappaygw.alipay.com/service/rest.htm?");
  }

  /**
   * Parses feeId:price pairs into BillPrice objects in stored order, ignoring any fields after the
   * second. An entry without a ':' throws ArrayIndexOutOfBoundsException. An unset or empty key
   * gives null, not an empty list.
   */
  public final List getBillPriceList()
  {
    List billPrices = new ArrayList();
    String billPriceList = this.configStore.getString("key_bill_price_feeid", "");
    if ((billPriceList != null) && (!"".equals(billPriceList)))
    {
      String[] arrayOfString = billPriceList.split("#");
      for (String entry : arrayOfString)
      {
        String[] arrayOfString1 = entry.split(":");
        String feeId = arrayOfString1[0];
        String price = arrayOfString1[1];
        BillPrice billPrice = new BillPrice();
        billPrice.feeId = feeId;
        billPrice.price = price;
        billPrices.add(billPrice);
      }
    }
    else
    {
      billPrices = null;
    }
    return billPrices;
  }

  public final List getChannelList(Context context)
  {
    String channelList = null;
    List channels = new ArrayList();
    // The operator is looked up once for each test. An operator that is neither unicom nor telecom
    // leaves channelList null, so the method returns an empty list rather than null.
    if (AppInstallChecker.isUnicom(AppInstallChecker.getOperator(context)))
      channelList = this.configStore.getString("huajian_unicom_pay", "");
    else if (AppInstallChecker.isTelecom(AppInstallChecker.getOperator(context)))
      channelList = this.configStore.getString("huajian_telecom_pay", "");
    if ((channelList != null) && (!"".equals(channelList)))
    {
      String[] arrayOfString1 = channelList.split("#");
      for (String entry : arrayOfString1)
      {
        // Same four-field layout and the same rule for short entries as findChannelConfig.
        String[] arrayOfString2 = entry.split(":");
        String code = arrayOfString2[0];
        String name = arrayOfString2[1];
        String price = arrayOfString2[2];
        String extra = arrayOfString2[3];
        ChannelConfig channelConfig = new ChannelConfig();
        channelConfig.code = code;
        channelConfig.name = name;
        channelConfig.price = price;
        channelConfig.extra = extra;
        channels.add(channelConfig);
      }
    }
    return channels;
  }

  public final int getFastPayMinFee()
  {
    String str = this.configStore.getString("fastpay_min_fee", "");
    // Falls back to 20 when the stored value is missing or is not an integer; the parse failure is
    // logged.
    int i = 20;
    try
    {
      i = Integer.parseInt(str);
    }
    catch (Exception e)
    {
      Logger.error("Get FastPay Min Fee ERROR" + e.toString());
    }
    return i;
  }

  public final ArrayList getGaoyangDenominationList()
  {
    ArrayList result = null;
    ArrayList denominationLabels = new ArrayList();
    // Values here are separated by ':' rather than '#'.
    String denominationList = this.configStore.getString("gaoyang_denomination", "");
    if ((denominationList != null) && (!"".equals(denominationList)))
    {
      for (String denomination : denominationList.split(":"))
      {
        if (denomination != null)
        {
          try
          {
            // Integer division by 100, then the 元 suffix. Example: "1000:5000" gives ["10元",
            // "50元"], and "150" gives "1元".
            denominationLabels.add(Integer.parseInt(denomination) / 100 + "元");
          }
          catch (Exception e)
          {
            // Any non-numeric entry makes the whole method return null. getGaoyangMaxDenomination
            // skips such entries instead.
            return result;
          }
        }
      }
      result = denominationLabels;
    }
    return result;
  }

  /**
   * Returns the largest raw denomination, not divided by 100, or 0 if there is none. Example:
   * "1000:5000" gives 5000.
   */
  public final int getGaoyangMaxDenomination()
  {
    int i = 0;
    String denominationList = this.configStore.getString("gaoyang_denomination", "");
    if ((denominationList != null) && (!"".equals(denominationList)))
    {
      for (String denomination : denominationList.split(":"))
      {
        if (denomination != null)
        {
          try
          {
            int n = Integer.parseInt(denomination);
            if (i >= n)
              n = i;
            i = n;
          }
          catch (Exception e)
          {
            // entries that are not numbers are skipped
          }
        }
      }
    }
    return i;
  }

  /**
   * Unlike the other maxima there is no try/catch here, so a non-numeric bill price throws
   * NumberFormatException to the caller. A null or empty bill list gives 0.
   */
  public final int getMaxBillPrice()
  {
    List billPrices = getBillPriceList();
    int i = 0;
    if ((billPrices != null) && (!billPrices.isEmpty()))
    {
      Iterator iterator = billPrices.iterator();
      while (iterator.hasNext())
      {
        int j = Integer.parseInt(((BillPrice)iterator.next()).price);
        if (j <= i)
          j = i;
        i = j;
      }
    }
    return i;
  }

  /**
   * Takes the largest of the three card-type maxima, each of which is 0 when its key is unset.
   * Example: 50, 100 and 30 give j = 100, then k = 30 is smaller, so the result is 100.
   */
  public final int getShenZhouFuMaxPrice()
  {
    int i = getMaxPrice("shenzhoufu_pay_szx");
    int j = getMaxPrice("shenzhoufu_pay_unicom");
    if (j <= i)
      j = i;
    int k = getMaxPrice("shenzhoufu_pay_telecom");
    return k > j ? k : j;
  }

  /**
   * Parses channelId:price pairs from wipay_channel_list in stored order. An unset or empty key
   * gives null, and an entry without a ':' throws ArrayIndexOutOfBoundsException.
   */
  public final List getWiPayChannelList()
  {
    List channels = new ArrayList();
    String channelList = this.configStore.getString("wipay_channel_list", "");
    if ((channelList != null) && (!"".equals(channelList)))
    {
      String[] arrayOfString = channelList.split("#");
      for (String entry : arrayOfString)
      {
        String[] arrayOfString1 = entry.split(":");
        String channelId = arrayOfString1[0];
        String price = arrayOfString1[1];
        WiPayChannel wiPayChannel = new WiPayChannel();
        wiPayChannel.channelId = channelId;
        wiPayChannel.price = price;
        channels.add(wiPayChannel);
      }
    }
    else
    {
      channels = null;
    }
    return channels;
  }

  /**
   * Returns true if any bill price is at least amount. A parse error is logged and gives false.
   */
  public final boolean hasBillPriceAtLeast(int amount)
  {
    try
    {
      List billPrices = getBillPriceList();
      if ((billPrices != null) && (billPrices.size() > 0))
      {
        Iterator iterator = billPrices.iterator();
        while (iterator.hasNext())
          if (Integer.parseInt(((BillPrice)iterator.next()).price) >= amount)
            return true;
        return false;
      }
    }
    catch (Exception e)
    {
      Logger.error(e.toString());
    }
    return false;
  }

  /**
   * Same check as hasBillPriceAtLeast, applied to the WiPay channel prices.
   */
  public final boolean hasWiPayChannelAtLeast(int amount)
  {
    try
    {
      List channels = getWiPayChannelList();
      if ((channels != null) && (channels.size() > 0))
      {
        Iterator iterator = channels.iterator();
        while (iterator.hasNext())
          if (Integer.parseInt(((WiPayChannel)iterator.next()).price) >= amount)
            return true;
        return false;
      }
    }
    catch (Exception e)
    {
      Logger.error(e.toString());
    }
    return false;
  }

  /**
   * Needs an exact integer match with a WiPay channel price. Parse errors give false after
   * logging.
   */
  public final boolean hasWiPayChannelExact(int amount)
  {
    try
    {
      List channels = getWiPayChannelList();
      if ((channels != null) && (channels.size() > 0))
      {
        Iterator iterator = channels.iterator();
        while (iterator.hasNext())
          if (Integer.parseInt(((WiPayChannel)iterator.next()).price) == amount)
            return true;
        return false;
      }
    }
    catch (Exception e)
    {
      Logger.error(e.toString());
    }
    return false;
  }

  /**
   * Fills the app fields and the wap fields from separate keys. Only the four app fields are
   * logged, each through Logger.mask. The WAP callback URL, MD5 key and sign type have built-in
   * defaults; the other fields default to empty.
   */
  public final AliPayConfig getAliPay()
  {
    AliPayConfig aliPayConfig = new AliPayConfig();
    aliPayConfig.partner = this.configStore.getString("ali_partner", "");
    aliPayConfig.seller = this.configStore.getString("ali_seller", "");
    aliPayConfig.rsaPrivate = this.configStore.getString("ali_rsa_private", "");
    aliPayConfig.alipayPublic = this.configStore.getString("ali_alipay_public", "");
    Logger.log("PayConfigHelper", "getAliPay()", "AliPay aliPartner = " + Logger.mask(aliPayConfig.partner));
    Logger.log("PayConfigHelper", "getAliPay()", "AliPay aliSeller = " + Logger.mask(aliPayConfig.seller));
    Logger.log("PayConfigHelper", "getAliPay()", "AliPay aliRSAPrivate = " + Logger.mask(aliPayConfig.rsaPrivate));
    Logger.log("PayConfigHelper", "getAliPay()", "AliPay aliAliPayPublic = " + Logger.mask(aliPayConfig.alipayPublic));
    aliPayConfig.wapPartner = this.configStore.getString("ali_wappartner", "");
    aliPayConfig.wapSeller = this.configStore.getString("ali_wapseller", "");
    aliPayConfig.wapRsaPrivate = this.configStore.getString("ali_waprsa_private", "");
    aliPayConfig.wapAlipayPublic = this.configStore.getString("ali_wapalipay_public", "");
    aliPayConfig.wapCallbackUrl = this.configStore.getString("ali_wappay_callback_url", "http://www.payservice.example/");
    aliPayConfig.wapMd5Key = this.configStore.getString("ali_wappay_md5_key", "WAPPAY_MD5_KEY_PLACEHOLDER");
    aliPayConfig.wapSignType = this.configStore.getString("ali_wappay_sign_type", "MD5");
    return aliPayConfig;
  }

  // Names the flow, cashier and card pages call these checks by.
  public final boolean isCarrierSplitAllowed(Context c, int amount) { return hasChannelAtLeast(c, amount); }
  /**
   * Same check as isCarrierSplitAllowed under another name.
   */
  public final boolean isPayAvailable(Context c, int amount) { return hasChannelAtLeast(c, amount); }
  public final boolean isCarrierWholeAllowed(Context c, int amount) { return hasChannelExact(c, amount); }
  public final boolean isSplitAllowed(int amount) { return hasWiPayChannelAtLeast(amount); }
  public final boolean isWholeAllowed(int amount) { return hasWiPayChannelExact(amount); }
  public final boolean isAmountAllowed(int amount) { return hasBillPriceAtLeast(amount); }
  /**
   * Returns the largest bill price from key_bill_price_feeid, not a value read from a telecom key.
   */
  public final int getTelecomMaxAmount() { return getMaxBillPrice(); }
  public final int getShenzhouMaxAmount() { return getShenZhouFuMaxPrice(); }
  public final int getGaoyangMaxAmount() { return getGaoyangMaxDenomination(); }
  public final int getBankCardMinAmount() { return getFastPayMinFee(); }
  /**
   * Reads any '#'-separated key through getShenZhouFuPayList.
   */
  public final ArrayList getStringList(String key) { return getShenZhouFuPayList(key); }
  public final ArrayList getShenZhouFuPayList2(String key) { return getShenZhouFuPayList(key); }

  /**
   * Inner, non-static class, so instances need an enclosing helper, e.g. helper.new
   * AliPayConfig(). getAliPay fills it.
   */
  public final class AliPayConfig
  {
    public String partner;
    public String seller;
    public String rsaPrivate;
    public String alipayPublic;
    public String wapPartner;
    public String wapSeller;
    public String wapRsaPrivate;
    public String wapAlipayPublic;
    public String wapCallbackUrl;
    public String wapMd5Key;
    public String wapSignType;

    public AliPayConfig()
    {
    }
  }

  /**
   * One feeId:price entry from getBillPriceList. The price stays text, and the has... and max
   * methods parse it.
   */
  public final class BillPrice
  {
    public String feeId;
    public String price;

    public BillPrice()
    {
    }
  }

  /**
   * One carrier channel entry, with its fields in stored order code:name:price:extra.
   */
  public final class ChannelConfig
  {
    public String code;
    public String name;
    public String price;
    public String extra;

    public ChannelConfig()
    {
    }
  }

  /**
   * One channelId:price entry from getWiPayChannelList.
   */
  public final class WiPayChannel
  {
    public String channelId;
    public String price;

    public WiPayChannel()
    {
    }
  }
}
