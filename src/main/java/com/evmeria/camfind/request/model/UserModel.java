/*
 * Plain mutable holder for one user's id, name, three avatar URL sizes and follower and following
 * counts. Every field is set on its own, so any subset may be filled.
 */
package com.evmeria.camfind.request.model;

/**
 * A user as the older backend describes one (see UserModelDataMapper); the counts stay text.
 */
public class UserModel
{
    /**
     * Every field stays null until its setter runs, and each setter stores its argument as given,
     * null included, with no check.
     */
    private String userId;
    private String userName;
    private String avatarUrl;
    private String avatarMediumUrl;
    private String avatarTinyUrl;
    /**
     * Counts are kept as the text received, so a value such as "12" is never parsed and
     * non-numeric text is not rejected.
     */
    private String followersCount;
    private String followingCount;

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public void setAvatarUrl(String avatarUrl)
    {
        this.avatarUrl = avatarUrl;
    }

    public void setAvatarMediumUrl(String avatarMediumUrl)
    {
        this.avatarMediumUrl = avatarMediumUrl;
    }

    public void setAvatarTinyUrl(String avatarTinyUrl)
    {
        this.avatarTinyUrl = avatarTinyUrl;
    }

    public void setFollowersCount(String followersCount)
    {
        this.followersCount = followersCount;
    }

    public void setFollowingCount(String followingCount)
    {
        this.followingCount = followingCount;
    }
}
