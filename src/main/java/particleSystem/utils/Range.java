/*
 * A float range from min to max, read from the keys min and max of a spawner's JSON. getRandom
 * gives a uniform value between them.
 */
package particleSystem.utils;

import org.json.JSONObject;

public class Range {
	public float min;
	public float max;
	
	public Range(float min,float max){
		this.min = min;
		this.max = max;
	}
	
	public static Range parse(JSONObject json){
		return new Range(jsHelper.getFloat(json,"min"),jsHelper.getFloat(json,"max"));
	}
	
	public float getRandom(){
		return min + (float)Math.random()*(max-min);
	}
}
