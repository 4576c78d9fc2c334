/*
 * Serializable monthly-package record; toString joins id, name and detail, with no space before
 * "PkgName:".
 */
package com.lenovo.pay.mobile.model;

import java.io.Serializable;

/**
 * 包月信息
 */
public final class PackageInfo2 implements Serializable{

	public String pkgId;
	public String pkgName;
	public String pkgDetail;
	/**
	 * 返回 包月编号：包月名称 包月信息
	 */
	public final String toString(){
		return "PkgID:" + pkgId + "PkgName:" + pkgName + " PkgDetail:" + pkgDetail;
		
	}
}
