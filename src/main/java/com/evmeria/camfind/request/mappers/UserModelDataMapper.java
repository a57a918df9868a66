/*
 * Turns user JSON into UserModel objects. mapList walks an array, skips elements that are not
 * objects, and passes each object to mapModel.
 */
package com.evmeria.camfind.request.mappers;

import com.evmeria.camfind.request.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserModelDataMapper
{
    /**
     * Every field, both counts included, is read with optString. A numeric follow_count of 12
     * therefore arrives as the text "12", and a missing key arrives as an empty string.
     */
    public static UserModel mapModel(JSONObject item)
    {
        UserModel userModel = new UserModel();
        userModel.setUserId(item.optString("id"));
        userModel.setUserName(item.optString("username"));
        userModel.setAvatarUrl(item.optString("avatar"));
        userModel.setAvatarMediumUrl(item.optString("avatar_medium"));
        userModel.setAvatarTinyUrl(item.optString("avatar_tiny"));
        userModel.setFollowingCount(item.optString("follow_count"));
        userModel.setFollowersCount(item.optString("follower_count"));
        return userModel;
    }

    public static List<UserModel> mapList(JSONArray items)
    {
        List<UserModel> userModels = new ArrayList<>();
        for (int i = 0; i < items.length(); i++)
        {
            JSONObject item = items.optJSONObject(i);
            if (item != null)
            {
                userModels.add(UserModelDataMapper.mapModel(item));
            }
        }
        return userModels;
    }
}
