/*
 * Holds one game's contest info as strings and builds an array of them from a JSON object keyed by
 * game name.
 */
package com.valdanor.lotonum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class gameData {
    public String concurso;
    public String venc;

    public String especial;
    public String gameName;
    public String estimatedValue;
    public String status;
    public String dia;


    /**
     * Each top-level key except GAMEINFO becomes one entry whose gameName is the key; output
     * follows the object's key iteration order.
     */
    public static gameData[] parseJsonData(JSONObject data) throws JSONException {
        List<gameData> gameDataArray = new ArrayList<>();
        Iterator<String> keys = data.keys();

        while(keys.hasNext()) {
            String key = keys.next();
            if (!key.equals("GAMEINFO")) {
                JSONObject entry = data.getJSONObject(key);
                gameData newGame = new gameData();
                newGame.gameName = key;
                // Every field uses getString, so an entry missing any of these six keys throws
                // JSONException and no array is returned.
                newGame.estimatedValue = entry.getString("estimativa");
                newGame.status = entry.getString("status");
                newGame.dia = entry.getString("dia");
                newGame.concurso = entry.getString("concurso");
                newGame.especial = entry.getString("especial");
                newGame.venc = entry.getString("venc");
                gameDataArray.add(newGame);
            }
        }

        return gameDataArray.toArray(new gameData[0]);
    }

}
