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

/**
 * Reads payment channel and price settings from a ConfigStore; most list values are '#'-separated
 * entries, and each entry's fields are ':'-separated.
 */
public final class PayConfigHelper
{
  private static PayConfigHelper instance = null;
  private ConfigStore configStore;

  // Largest number in a '#'-separated config value; entries that are not numbers are skipped.
  private int getMaxPrice(String paramString)
  {
    // Starts at 0, so an empty value, a missing key or a list holding only negative numbers gives
    // 0.
    int i = 0;
    String str = this.configStore.getString(paramString, "");
    if ((str != null) && (!"".equals(str)))
    {
      String[] arrayOfString = str.split("#");
      for (String str1 : arrayOfString)
      {
        int m;
        try
        {
          m = Integer.parseInt(str1);
          if (m <= i)
            m = i;
        }
        catch (Exception localException)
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

  private PayConfigHelper(Context paramContext)
  {
    this.configStore = new ConfigStore(paramContext);
  }

  public static synchronized PayConfigHelper getInstance(Context paramContext)
  {
    // Every call builds a fresh helper for the given context and replaces the static field, so
    // callers never share a cached instance.
    instance = null;
    PayConfigHelper localPayConfigHelper = new PayConfigHelper(paramContext);
    instance = localPayConfigHelper;
    return localPayConfigHelper;
  }

  // paramInt2: 4 reads the unicom list, 5 the telecom list; entries are '#'-separated, each with four ':'-separated fields.
  public final ChannelConfig findChannelConfig(int paramInt1, int paramInt2)
  {
    ChannelConfig localChannelConfig = null;
    String str1;
    if (4 == paramInt2)
      str1 = this.configStore.getString("huajian_unicom_pay", "");
    else if (5 == paramInt2)
      str1 = this.configStore.getString("huajian_telecom_pay", "");
    else
      str1 = null;
    // Any other paramInt2, or an unset list, yields null rather than an empty config.
    if ((str1 == null) || ("".equals(str1)))
      return localChannelConfig;
    String[] arrayOfString = str1.split("#");
    for (String str : arrayOfString)
    {
      String[] arrayOfString1 = str.split(":");
      // An entry with fewer than four ':' fields throws ArrayIndexOutOfBoundsException, and
      // nothing here catches it.
      String str2 = arrayOfString1[0];
      String str3 = arrayOfString1[1];
      String str4 = arrayOfString1[2];
      String str5 = arrayOfString1[3];
      // The third field is compared as text with the amount, so "010" does not match 10; the first
      // matching entry wins.
      if ((str4 != null) && (str4.equals("" + paramInt1)))
      {
        localChannelConfig = new ChannelConfig();
        localChannelConfig.code = str2;
        localChannelConfig.name = str3;
        localChannelConfig.price = str4;
        localChannelConfig.extra = str5;
        return localChannelConfig;
      }
    }
    return localChannelConfig;
  }

  public final FailDialog getUnicomFailDialog(Activity paramActivity)
  {
    String str1 = this.configStore.getString("huajian_unicom_fail_msg", "");
    String str2 = this.configStore.getString("huajian_unicom_fail_addr", "");
    return new FailDialog(paramActivity, str1, str2);
  }

  public final String getAliPayCallBack()
  {
    Logger.log("PayConfigHelper", "getAliPayCallBack()", "AliPay callback = " + this.configStore.getString("ali_alipay_callback", ""));
    return this.configStore.getString("ali_alipay_callback", "");
  }

  public final ArrayList getShenZhouFuPayList(String paramString)
  {
    String str1 = this.configStore.getString(paramString, "");
    Logger.log("PayConfigHelper", "getShenZhouFuPayList()", "shenzhoufu support card type = " + paramString + " spport price " + str1);
    // Returns null, not an empty list, when the key is unset or empty; callers must check for it.
    ArrayList localArrayList = null;
    if ((str1 != null) && (!"".equals(str1)))
    {
      localArrayList = new ArrayList();
      String[] arrayOfString = str1.split("#");
      for (String str2 : arrayOfString)
        localArrayList.add(str2);
    }
    return localArrayList;
  }

  public final boolean hasChannelAtLeast(Context paramContext, int paramInt)
  {
    try
    {
      List localList = getChannelList(paramContext);
      if ((localList != null) && (localList.size() > 0))
      {
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
          if (Integer.parseInt(((ChannelConfig)localIterator.next()).price) >= paramInt)
            return true;
        return false;
      }
    }
    catch (Exception localException)
    {
      Logger.error(localException.toString());
    }
    return false;
  }

  public final FailDialog getTelecomFailDialog(Activity paramActivity)
  {
    String str1 = this.configStore.getString("huajian_telecom_fail_msg", "");
    String str2 = this.configStore.getString("huajian_telecom_fail_addr", "");
    return new FailDialog(paramActivity, str1, str2);
  }

  public final String getTenPayBargainorId()
  {
    String str = this.configStore.getString("bargainor_id", "");
    Logger.log("PayConfigHelper", "getTenPayBargainorId()", "TENPAY_BARGAINOR_ID = " + Logger.mask(str));
    return str;
  }

  public final boolean hasChannelExact(Context paramContext, int paramInt)
  {
    try
    {
      List localList = getChannelList(paramContext);
      if ((localList != null) && (localList.size() > 0))
      {
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
          if (Integer.parseInt(((ChannelConfig)localIterator.next()).price) == paramInt)
            return true;
        return false;
      }
    }
    catch (Exception localException)
    {
      Logger.error(localException.toString());
    }
    return false;
  }

  public final String getTenPayCallbackUrl()
  {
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

  public final List getBillPriceList()
  {
    List localArrayList = new ArrayList();
    String str1 = this.configStore.getString("key_bill_price_feeid", "");
    if ((str1 != null) && (!"".equals(str1)))
    {
      String[] arrayOfString = str1.split("#");
      for (String str2 : arrayOfString)
      {
        String[] arrayOfString1 = str2.split(":");
        // Each entry needs at least two ':' fields, or the lookup throws; the exception reaches
        // the caller here.
        String str3 = arrayOfString1[0];
        String str4 = arrayOfString1[1];
        BillPrice localBillPrice = new BillPrice();
        localBillPrice.feeId = str3;
        localBillPrice.price = str4;
        localArrayList.add(localBillPrice);
      }
    }
    else
    {
      // An unset key gives null, while getChannelList gives an empty list; code comparing the two
      // must allow for both.
      localArrayList = null;
    }
    return localArrayList;
  }

  public final List getChannelList(Context paramContext)
  {
    String str1 = null;
    List localArrayList = new ArrayList();
    // The operator is read up to twice; when it is neither unicom nor telecom, the list stays
    // empty.
    if (AppInstallChecker.isUnicom(AppInstallChecker.getOperator(paramContext)))
      str1 = this.configStore.getString("huajian_unicom_pay", "");
    else if (AppInstallChecker.isTelecom(AppInstallChecker.getOperator(paramContext)))
      str1 = this.configStore.getString("huajian_telecom_pay", "");
    if ((str1 != null) && (!"".equals(str1)))
    {
      String[] arrayOfString1 = str1.split("#");
      for (String str2 : arrayOfString1)
      {
        String[] arrayOfString2 = str2.split(":");
        String str3 = arrayOfString2[0];
        String str4 = arrayOfString2[1];
        String str5 = arrayOfString2[2];
        String str6 = arrayOfString2[3];
        ChannelConfig localChannelConfig = new ChannelConfig();
        localChannelConfig.code = str3;
        localChannelConfig.name = str4;
        localChannelConfig.price = str5;
        localChannelConfig.extra = str6;
        localArrayList.add(localChannelConfig);
      }
    }
    return localArrayList;
  }

  public final int getFastPayMinFee()
  {
    String str = this.configStore.getString("fastpay_min_fee", "");
    // Falls back to 20 when the key is missing or not a number, because parseInt("") throws.
    int i = 20;
    try
    {
      i = Integer.parseInt(str);
    }
    catch (Exception localException)
    {
      Logger.error("Get FastPay Min Fee ERROR" + localException.toString());
    }
    return i;
  }

  public final ArrayList getGaoyangDenominationList()
  {
    ArrayList localArrayList = null;
    ArrayList localArrayList1 = new ArrayList();
    String str1 = this.configStore.getString("gaoyang_denomination", "");
    if ((str1 != null) && (!"".equals(str1)))
    {
      // This key is ':'-separated, unlike the '#' lists. Each value is divided by 100 with integer
      // division, so 1050 becomes "10元".
      for (String str2 : str1.split(":"))
      {
        if (str2 != null)
        {
          try
          {
            localArrayList1.add(Integer.parseInt(str2) / 100 + "元");
          }
          catch (Exception localException)
          {
            // One entry that is not a number makes the whole method return null, dropping the
            // entries already parsed.
            return localArrayList;
          }
        }
      }
      localArrayList = localArrayList1;
    }
    return localArrayList;
  }

  public final int getGaoyangMaxDenomination()
  {
    int i = 0;
    String str1 = this.configStore.getString("gaoyang_denomination", "");
    if ((str1 != null) && (!"".equals(str1)))
    {
      for (String str2 : str1.split(":"))
      {
        if (str2 != null)
        {
          try
          {
            int n = Integer.parseInt(str2);
            if (i >= n)
              n = i;
            i = n;
          }
          catch (Exception localException)
          {
            // entries that are not numbers are skipped
          }
        }
      }
    }
    return i;
  }

  public final int getMaxBillPrice()
  {
    List localList = getBillPriceList();
    int i = 0;
    if ((localList != null) && (!localList.isEmpty()))
    {
      Iterator localIterator = localList.iterator();
      while (localIterator.hasNext())
      {
        // Unlike the has* checks, a non-numeric price is not caught here and the exception reaches
        // the caller.
        int j = Integer.parseInt(((BillPrice)localIterator.next()).price);
        if (j <= i)
          j = i;
        i = j;
      }
    }
    return i;
  }

  public final int getShenZhouFuMaxPrice()
  {
    // The largest price across the three card-type lists; 0 when none of them holds a number.
    int i = getMaxPrice("shenzhoufu_pay_szx");
    int j = getMaxPrice("shenzhoufu_pay_unicom");
    if (j <= i)
      j = i;
    int k = getMaxPrice("shenzhoufu_pay_telecom");
    return k > j ? k : j;
  }

  public final List getWiPayChannelList()
  {
    List localArrayList = new ArrayList();
    String str1 = this.configStore.getString("wipay_channel_list", "");
    if ((str1 != null) && (!"".equals(str1)))
    {
      String[] arrayOfString = str1.split("#");
      for (String str2 : arrayOfString)
      {
        String[] arrayOfString1 = str2.split(":");
        String str3 = arrayOfString1[0];
        String str4 = arrayOfString1[1];
        WiPayChannel localWiPayChannel = new WiPayChannel();
        localWiPayChannel.channelId = str3;
        localWiPayChannel.price = str4;
        localArrayList.add(localWiPayChannel);
      }
    }
    else
    {
      localArrayList = null;
    }
    return localArrayList;
  }

  public final boolean hasBillPriceAtLeast(int paramInt)
  {
    try
    {
      List localList = getBillPriceList();
      if ((localList != null) && (localList.size() > 0))
      {
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
          if (Integer.parseInt(((BillPrice)localIterator.next()).price) >= paramInt)
            return true;
        return false;
      }
    }
    catch (Exception localException)
    {
      Logger.error(localException.toString());
    }
    return false;
  }

  public final boolean hasWiPayChannelAtLeast(int paramInt)
  {
    try
    {
      List localList = getWiPayChannelList();
      if ((localList != null) && (localList.size() > 0))
      {
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
          if (Integer.parseInt(((WiPayChannel)localIterator.next()).price) >= paramInt)
            return true;
        return false;
      }
    }
    catch (Exception localException)
    {
      Logger.error(localException.toString());
    }
    return false;
  }

  public final boolean hasWiPayChannelExact(int paramInt)
  {
    try
    {
      List localList = getWiPayChannelList();
      if ((localList != null) && (localList.size() > 0))
      {
        Iterator localIterator = localList.iterator();
        while (localIterator.hasNext())
          if (Integer.parseInt(((WiPayChannel)localIterator.next()).price) == paramInt)
            return true;
        return false;
      }
    }
    catch (Exception localException)
    {
      Logger.error(localException.toString());
    }
    return false;
  }

  public final AliPayConfig getAliPay()
  {
    AliPayConfig localAliPayConfig = new AliPayConfig();
    localAliPayConfig.partner = this.configStore.getString("ali_partner", "");
    localAliPayConfig.seller = this.configStore.getString("ali_seller", "");
    localAliPayConfig.rsaPrivate = this.configStore.getString("ali_rsa_private", "");
    localAliPayConfig.alipayPublic = this.configStore.getString("ali_alipay_public", "");
    Logger.log("PayConfigHelper", "getAliPay()", "AliPay aliPartner = " + Logger.mask(localAliPayConfig.partner));
    Logger.log("PayConfigHelper", "getAliPay()", "AliPay aliSeller = " + Logger.mask(localAliPayConfig.seller));
    Logger.log("PayConfigHelper", "getAliPay()", "AliPay aliRSAPrivate = " + Logger.mask(localAliPayConfig.rsaPrivate));
    Logger.log("PayConfigHelper", "getAliPay()", "AliPay aliAliPayPublic = " + Logger.mask(localAliPayConfig.alipayPublic));
    localAliPayConfig.wapPartner = this.configStore.getString("ali_wappartner", "");
    localAliPayConfig.wapSeller = this.configStore.getString("ali_wapseller", "");
    localAliPayConfig.wapRsaPrivate = this.configStore.getString("ali_waprsa_private", "");
    localAliPayConfig.wapAlipayPublic = this.configStore.getString("ali_wapalipay_public", "");
    localAliPayConfig.wapCallbackUrl = this.configStore.getString("ali_wappay_callback_url", "http://www.payservice.example/");
    // The defaults are used only when the key is unset; the sign type default is "MD5".
    localAliPayConfig.wapMd5Key = this.configStore.getString("ali_wappay_md5_key", "WAPPAY_MD5_KEY_PLACEHOLDER");
    localAliPayConfig.wapSignType = this.configStore.getString("ali_wappay_sign_type", "MD5");
    return localAliPayConfig;
  }

  // Names the flow, cashier and card pages call these checks by.
  public final boolean isCarrierSplitAllowed(Context c, int amount) { return hasChannelAtLeast(c, amount); }
  public final boolean isPayAvailable(Context c, int amount) { return hasChannelAtLeast(c, amount); }
  public final boolean isCarrierWholeAllowed(Context c, int amount) { return hasChannelExact(c, amount); }
  public final boolean isSplitAllowed(int amount) { return hasWiPayChannelAtLeast(amount); }
  public final boolean isWholeAllowed(int amount) { return hasWiPayChannelExact(amount); }
  public final boolean isAmountAllowed(int amount) { return hasBillPriceAtLeast(amount); }
  public final int getTelecomMaxAmount() { return getMaxBillPrice(); }
  public final int getShenzhouMaxAmount() { return getShenZhouFuMaxPrice(); }
  public final int getGaoyangMaxAmount() { return getGaoyangMaxDenomination(); }
  public final int getBankCardMinAmount() { return getFastPayMinFee(); }
  public final ArrayList getStringList(String key) { return getShenZhouFuPayList(key); }
  public final ArrayList getShenZhouFuPayList2(String key) { return getShenZhouFuPayList(key); }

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

  public final class BillPrice
  {
    public String feeId;
    public String price;

    public BillPrice()
    {
    }
  }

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

  public final class WiPayChannel
  {
    public String channelId;
    public String price;

    public WiPayChannel()
    {
    }
  }
}
