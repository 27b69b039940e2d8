/*
 * Pairs a list position with a FriendInfo; both are set only by the constructor and read through
 * getters.
 */
package com.pelnotra.icodestar.qiuyou.model;

public class FriendEntry
{
	private int mPosition;
	private FriendInfo mFriend;

	public FriendEntry(int position, FriendInfo friend)
	{
		mPosition = position;
		mFriend = friend;
	}

	public int getPosition()
	{
		return mPosition;
	}

	public FriendInfo getFriend()
	{
		return mFriend;
	}
}
