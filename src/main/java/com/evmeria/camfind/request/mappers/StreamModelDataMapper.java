/*
 * Turns stream JSON from the server into StreamModel objects. mapList walks an array, drops
 * elements that are not objects, and hands each object to mapModel, which copies five fields.
 */
package com.evmeria.camfind.request.mappers;

import com.evmeria.camfind.provider.stream.StreamModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamModelDataMapper
{
    /**
     * Missing keys give 0 for the counts and an empty string for the text fields, so a sparse
     * object still yields a model.
     */
    public static StreamModel mapModel(JSONObject item)
    {
        StreamModel streamModel = new StreamModel();
        streamModel.setFavoritesCount(item.optLong("favorites"));
        streamModel.setLikesCount(item.optLong("likes"));
        streamModel.setName(item.optString("name"));
        streamModel.setId(item.optString("t"));
        streamModel.setUrl(item.optString("url"));
        return streamModel;
    }

    public static List<StreamModel> mapList(JSONArray items)
    {
        List<StreamModel> streamModels = new ArrayList<>();
        for (int i = 0; i < items.length(); i++)
        {
            JSONObject item = items.optJSONObject(i);
            if (item != null)
            {
                streamModels.add(StreamModelDataMapper.mapModel(item));
            }
        }
        return streamModels;
    }
}
