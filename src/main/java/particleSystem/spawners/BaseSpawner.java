/*
 * Base timing and counting logic shared by all spawners, plus a factory that picks a subclass from
 * the JSON "type" string. Subclasses call update to advance age and the pause timer, then
 * isTimeForSpawn to gate a burst, shoudSpawn before each particle, and spawn to raise the count
 * that shoudSpawn checks.
 */
package particleSystem.spawners;

import android.util.Log;

import org.json.JSONObject;

import particleSystem.layers.ParticleSystem;
import particleSystem.utils.Particle;
import particleSystem.utils.Range;
import particleSystem.utils.Vector;
import particleSystem.utils.jsHelper;

public class BaseSpawner {
	int maxParticleSpawnAtOnce;
	public int maxParticles;
	public Range particleLife = new Range(2.0f, 4.0f);
	
	float DelayBetweenSpawns = 0.0f; //in seconds
	float DelayBetweenShots = 5.0f; //in seconds
	
	float age = 0;
	float pauseForSeconds = 0f;
	
	//in this life
	int particleSpawned = 0;
	
	ParticleSystem system;
	
	BaseSpawner(ParticleSystem sys,int MaxParticles,int MaxParticleSpawnAtOnceParam){
			maxParticles = MaxParticles;
			maxParticleSpawnAtOnce  = MaxParticleSpawnAtOnceParam;
			system = sys;
	}
	
	public void particleDestroyed(Particle p){
	}
	
	public void drag(float x,float y,float deltaTime){
	}
	
	public void update(float deltaTime){
		age += deltaTime; // add to age
		pauseForSeconds-= deltaTime; //subtract
	}
	
	/**
	 * Returns false while a pause runs or age is below DelayBetweenSpawns, and resets age on true.
	 * With a 0.5 s delay and 0.2 s frames, age reaches 0.6 on the third frame, so a burst fires
	 * every third frame.
	 */
	boolean isTimeForSpawn(){
		if(pauseForSeconds>0){
			return false;
		}
		if(age<DelayBetweenSpawns){
			return false;
		}
		age = 0;
		return true;
	}
	
	/**
	 * When particleSpawned reaches maxParticles, this starts a DelayBetweenShots pause and resets
	 * the count. With maxParticles 3 and a spawn after each true, three calls return true and the
	 * fourth returns false.
	 */
	boolean shoudSpawn(){
		if(particleSpawned >= maxParticles){
			pauseForSeconds = DelayBetweenShots;
			particleSpawned = 0;
			return false;
		}
		else{	
			return true;
		}
	}
	
	public Vector  getNewPosition(){
		return Vector.obtain(50.0f,50.0f);
	}
	
	public void spawn(Vector position){
		particleSpawned++;
	}
	
	
	/**
	 * For an unrecognised type this logs it and returns null, so callers must handle null.
	 */
	public static BaseSpawner parse(JSONObject json,ParticleSystem sys){
		BaseSpawner spawner = null;
		String type = jsHelper.getString(json,"type");
		if(type.equals(CircleSpawner.name)){
			spawner = CircleSpawner.parse(json,sys);
		}
		else if(type.equals(RectSpawner.name)){
			spawner= RectSpawner.parse(json,sys);
		}
		else if(type.equals(PointSpawner.name)){
			spawner = PointSpawner.parse(json,sys);
		}
		else if(type.equals(LineSpawner.name)){
			spawner = LineSpawner.parse(json,sys);
		}
		else if(type.equals(GridSpawner.name)){
			spawner = GridSpawner.parse(json,sys);
		}
		else{
			Log.e("tag1", "spawner not recognized :"+type);
		}
		
		return spawner;
	}

	public void SizeChanged(int width, int height) {
	}
	
	
}
