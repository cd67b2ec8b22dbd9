package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * It holds the data related to a User.
 * 
 */

public class UserVo implements Cloneable, Serializable {
	/**
	 * The password is an ordinary non-transient field, so it is written out with the rest of the
	 * object when serialized.
	 */
	static final long serialVersionUID = 1L;

	private String channelId;

	private String password;

	private String userId;

	/**
	 * The setters store each value unchanged, with no null or format check. userId and username
	 * are independent of each other.
	 */
	private String username;

	/**
	 * @return the channelId
	 */
	public String getChannelId() {
		return channelId;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param aChannelId
	 *            the channelId to set
	 */
	public void setChannelId(String aChannelId) {
		channelId = aChannelId;
	}

	/**
	 * @param aPassword
	 *            the password to set
	 */
	public void setPassword(String aPassword) {
		password = aPassword;
	}

	/**
	 * @param aUserId
	 *            the userId to set
	 */
	public void setUserId(String aUserId) {
		userId = aUserId;
	}

	/**
	 * @param aUsername
	 *            the username to set
	 */
	public void setUsername(String aUsername) {
		username = aUsername;
	}

}
