/*
 * A point or direction in x, y and z. parse reads the keys x, y and z of a spawner's JSON, an
 * absent key giving 0.
 */
package particleSystem.utils;

import org.json.JSONObject;

public class Vector {
	public float x;
	public float y;
	public float z;
	
	public static Vector obtain(){
		return new Vector();
	}
	
	public static Vector obtain(float x,float y){
		return obtain(x,y,0.0f);
	}
	
	public static Vector obtain(float x,float y,float z){
		Vector v = new Vector();
		v.x = x;
		v.y = y;
		v.z = z;
		return v;
	}
	
	public static Vector parse(JSONObject json){
		return obtain(jsHelper.getFloat(json,"x"),jsHelper.getFloat(json,"y"),jsHelper.getFloat(json,"z"));
	}
	
	@Override
	public Vector clone(){
		return obtain(x,y,z);
	}
}
