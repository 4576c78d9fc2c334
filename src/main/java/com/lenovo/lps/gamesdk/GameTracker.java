package com.lenovo.lps.gamesdk;

import android.content.Context;

import com.lenovo.lps.reaper.sdk.util.IdValidator;
import com.lenovo.lps.reaper.sdk.util.Logger;

/**
 * Game-side analytics API: holds the player's current role, whose id goes out with every event
 * (TrafficCounter.enrichEvent).
 */
public final class GameTracker {
	private static Role role;

	private GameTracker() {
	}

	/** The role set last, or null before setRole. */
	public static Role getRole() {
		return role;
	}

	/** Sets the role after IdValidator has normalised its id; an empty id is refused and logged. */
	public static void setRole(Context context, String roleId) {
		// On any exception the previous role stays in place.
		try {
			// The stored id is the one IdValidator returns, not roleId as given.
			role = new Role(IdValidator.validateRoleId(context, roleId));
		} catch (Exception e) {
			Logger.logError("setRole", e);
		}
	}

	public static final class Role {
		private final String roleId;

		Role(String roleId) {
			this.roleId = roleId;
		}

		public String getRoleId() {
			return roleId;
		}
	}

	/**
	 * Holds only the UseCause enum and cannot be instantiated.
	 */
	public static final class Item {
		private Item() {
		}

		/** Why a purchased item is used; no cause is named by the callers yet. */
		public enum UseCause {
		}
	}
}
