/*
 * Reads a JSON key without checked exceptions: an absent key reads as "", 0, false or null.
 */
package particleSystem.utils;

import org.json.JSONObject;

public class jsHelper {
	
	public static boolean has(JSONObject json,String key){
		return json.has(key);
	}
	
	public static String getString(JSONObject json,String key){
		return json.optString(key,"");
	}
	
	public static int getInt(JSONObject json,String key){
		return json.optInt(key,0);
	}
	
	public static float getFloat(JSONObject json,String key){
		return (float)json.optDouble(key,0.0);
	}
	
	public static boolean getBoolean(JSONObject json,String key){
		return json.optBoolean(key,false);
	}
	
	public static JSONObject getJSONObject(JSONObject json,String key){
		return json.optJSONObject(key);
	}
}
