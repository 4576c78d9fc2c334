/*
 * Cleans game ids before tracking. Each role, area, server and mission id is cut to its
 * 64-character limit, then every character other than ASCII letters, digits and hyphens is
 * removed. The cleaned value is returned and a SUSPECT message is logged for each change; Logger
 * prints these only when debug or force logging is on. Area, mission and purchase checks first
 * require GameTracker to hold a role and throw otherwise. Empty role, area and mission ids throw,
 * while questionable server ids, levels, amounts and prices are only logged.
 */
package com.lenovo.lps.reaper.sdk.util;

import android.content.Context;

import com.lenovo.lps.gamesdk.GameTracker;

public final class IdValidator {
	/**
	 * Matches one character outside digits, ASCII letters and the hyphen; replacing matches with
	 * nothing strips them.
	 */
	private static String unsupportedCharPattern = "[^0-9a-zA-Z-]";
	private static int roleIdMaxLength = 64;
	private static int serverIdMaxLength = 64;
	private static int areaIdMaxLength = 64;
	private static int missionIdMaxLength = 64;

	static enum IdType {
		ROLE, SERVER, AREA, MISSION
	};

	public static String validateRoleId(Context context, String roleId)
			throws Exception {
		// The context is only checked for null here and is not otherwise used.
		if (roleId == null || roleId.length() == 0) {
			throw new Exception("FAIL: roleId is empty, check please.");
		}
		if (context == null) {
			throw new Exception("FAIL: context is null, check please.");
		}
		// Truncation happens before stripping, so the result can be shorter than 64. For example,
		// a 70-character id with one underscore in its first 64 characters returns 63 characters.
		if (roleId.length() > roleIdMaxLength) {
			roleId = roleId.substring(0, roleIdMaxLength);
			String errorMessage = describeTruncated(IdType.ROLE, roleId);
			Logger.logInfo(errorMessage);
		}
		// An id made only of unsupported characters, such as "__", comes back as an empty string
		// without an exception.
		String temp = stripUnsupportedChars(roleId);
		if (temp.length() != roleId.length()) {
			String errorMessage = describeUnsupported(IdType.ROLE, temp);
			Logger.logInfo(errorMessage);
		}
		return temp;
	}

	public static String validateAreaId(String areaId) throws Exception {
	  // The role check runs before the empty check, so a missing role is reported even when areaId
	  // is also empty.
	  ensureRoleSet();
		if (areaId == null || areaId.length() == 0) {
			throw new Exception("FAIL: areaId is empty, check please.");
		}
		if (areaId.length() > areaIdMaxLength) {
			areaId = areaId.substring(0, areaIdMaxLength);
			String errorMessage = describeTruncated(IdType.AREA, areaId);
			Logger.logInfo(errorMessage);
		}
		String temp = stripUnsupportedChars(areaId);
		if (temp.length() != areaId.length()) {
			String errorMessage = describeUnsupported(IdType.AREA, temp);
			Logger.logInfo(errorMessage);
		}
		return temp;
	}

	/**
	 * Unlike the other ids, an empty server id only logs a warning.
	 */
	public static String validateServerId(String serverId) {
		if (serverId == null || serverId.length() == 0) {
			Logger.logInfo("SUSPECT: serverId is empty, check please.");
		}
		if (serverId.length() > serverIdMaxLength) {
			serverId = serverId.substring(0, serverIdMaxLength);
			String errorMessage = describeTruncated(IdType.SERVER, serverId);
			Logger.logInfo(errorMessage);
		}
		String temp = stripUnsupportedChars(serverId);
		if (temp.length() != serverId.length()) {
			String errorMessage = describeUnsupported(IdType.SERVER, temp);
			Logger.logInfo(errorMessage);
		}
		return temp;
	}

	public static String validateMissionId(String missionId) throws Exception {
		ensureRoleSet();
		if (missionId == null || missionId.length() == 0) {
			throw new Exception("FAIL: missionId is empty, check please.");
		}
		if (missionId.length() > missionIdMaxLength) {
			missionId = missionId.substring(0, missionIdMaxLength);
			String errorMessage = describeTruncated(IdType.MISSION, missionId);
			Logger.logInfo(errorMessage);
		}
		String temp = stripUnsupportedChars(missionId);
		if (temp.length() != missionId.length()) {
			String errorMessage = describeUnsupported(IdType.MISSION, temp);
			Logger.logInfo(errorMessage);
		}
		return temp;
	}

	public static void validateLevel(int level) {
		if (level <= 0) {
			Logger.logInfo("SUSPECT: level <= 0, check please. " + "level=" + level);
		}
	}

	/**
	 * Only an empty ware id or a null useCause throws. A zero or negative amount and a negative
	 * price are just logged, and a price of 0 passes silently.
	 */
	public static void validatePurchase(String wareid, int amount, int price,
			GameTracker.Item.UseCause useCause) throws Exception {
		ensureRoleSet();
		if (wareid == null || wareid.length() == 0) {
			throw new Exception("FAIL: waresId is empty, check please.");
		}
		if (useCause == null) {
			throw new Exception("FAIL: useCause is null, check please.");
		}
		if (amount <= 0) {
			String s = describePurchase(wareid, amount, price, useCause);
			Logger.logInfo("SUSPECT: amount <= 0, check please. " + s);
		}
		if (price < 0) {
			String s = describePurchase(wareid, amount, price, useCause);
			Logger.logInfo("SUSPECT: price < 0, check pleaseplease. " + s);
		}
	}

	private static String describePurchase(String wareid, int amount,
			int price, GameTracker.Item.UseCause useCause) {
		StringBuilder sb = new StringBuilder(128);
		sb.append("waresId=").append(wareid).append(", ").append("useCause=")
				.append(useCause.name()).append(", ").append("amount=")
				.append(amount).append(", ").append("price=").append(price);
		String s = sb.toString();
		return s;
	}

	/**
	 * The message carries the value after truncation, not the original input.
	 */
	private static String describeTruncated(IdType idType, String temp) {
		String typeName = "";
		int maxLength = 0;
		switch (idType) {
		case ROLE:
			typeName = "roleId";
			maxLength = roleIdMaxLength;
			break;
		case SERVER:
			typeName = "serverId";
			maxLength = serverIdMaxLength;
			break;
		case AREA:
			typeName = "areaId";
			maxLength = areaIdMaxLength;
			break;
		case MISSION:
			typeName = "missionId";
			maxLength = missionIdMaxLength;
			break;
		}
		StringBuilder sb = new StringBuilder(256);
		sb.append("SUSPECT: ").append(typeName).append(" is > ")
				.append(maxLength).append(", will be truncate: \"")
				.append(temp).append("\"");
		String errorMessage = sb.toString();
		return errorMessage;
	}

	private static String describeUnsupported(IdType idType, String temp) {
		String typeName = "";
		switch (idType) {
		case ROLE:
			typeName = "roleId";
			break;
		case SERVER:
			typeName = "serverId";
			break;
		case AREA:
			typeName = "areaId";
			break;
		case MISSION:
			typeName = "missionId";
			break;
		}
		StringBuilder sb = new StringBuilder(128);
		sb.append("SUSPECT: ").append(typeName)
				.append(" is contains unsupported char. ")
				.append("replace to \"").append(temp).append("\"");
		String errorMessage = sb.toString();
		return errorMessage;
	}

	/**
	 * Throws when GameTracker.getRole() is null; callers rely on this to stop before any other
	 * validation.
	 */
	private static void ensureRoleSet() throws Exception {
		if (GameTracker.getRole() == null) {
			throw new Exception(
					"you have not call GameSDKTracker.setRole(context, roleId) yet.");
		}
	}

	/**
	 * If replaceAll throws, the input is returned unchanged.
	 */
	private static String stripUnsupportedChars(String str) {
		try {
			str = str.replaceAll(unsupportedCharPattern, "");
		} catch (Exception e) {
		}
		return str;
	}
}
