/*
 * The start values every new particle takes: a velocity and a size picked from a range, read from
 * the keys velocity and size. setupParticle leaves the particle's position alone.
 */
package particleSystem.utils;

import org.json.JSONObject;

public class InitialValues {
	public Vector velocity;
	public Range size;
	
	public static InitialValues parse(JSONObject json){
		InitialValues v = new InitialValues();
		v.velocity = Vector.parse(jsHelper.getJSONObject(json,"velocity"));
		v.size = Range.parse(jsHelper.getJSONObject(json,"size"));
		return v;
	}
	
	public void setupParticle(Particle p){
		p.velocity = velocity.clone();
		p.size = size.getRandom();
	}
}
