/*
 * Spawns particles at uniformly random points inside the rectangle from position to position+size,
 * or at the touch point while dragging. update and drag advance the base timers and emit bursts of
 * up to maxParticleSpawnAtOnce particles, stopping once shoudSpawn refuses or the system holds
 * maxParticles. Each spawn is wrapped in a catch of Throwable that logs the failure and skips that
 * one particle. A failure therefore neither ends the burst nor reaches the caller.
 */
package particleSystem.spawners;

import android.util.Log;

import org.json.JSONObject;

import particleSystem.layers.ParticleSystem;
import particleSystem.utils.Particle;
import particleSystem.utils.Range;
import particleSystem.utils.Vector;
import particleSystem.utils.jsHelper;

public class RectSpawner extends BaseSpawner {
	public Vector position;
	public Vector size;
	public static String name = "Rectangle";
	
	boolean fill;

	public RectSpawner(ParticleSystem sys, int maxParticles,
			int maxParticleSpawnAtOnce, Vector Position, Vector Size,
			boolean fillParam) {

		super(sys, maxParticles, maxParticleSpawnAtOnce);
		system=sys;
		this.maxParticles = maxParticles;
		this.maxParticleSpawnAtOnce  = maxParticleSpawnAtOnce;
		
		
		fill = fillParam;
		position = Position;
		size = Size;
	}

	public static RectSpawner parse(JSONObject json, ParticleSystem sys) {
		RectSpawner s = new RectSpawner(sys, jsHelper.getInt(json, "maxParticles"),jsHelper.getInt(json, "maxParticleSpawnAtOnce"),
				Vector.parse(jsHelper.getJSONObject(json, "position")), Vector.parse(jsHelper.getJSONObject(json, "size")),
				jsHelper.getBoolean(json, "fill"));
		// particleLife from the JSON replaces the default Range(2, 4).
		s.particleLife = Range.parse(jsHelper.getJSONObject(json, "particleLife"));

		s.DelayBetweenShots = jsHelper.has(json, "DelayBetweenShots") ? jsHelper
				.getFloat(json, "DelayBetweenShots") : 0.0f;
		s.DelayBetweenSpawns = jsHelper.has(json, "DelayBetweenSpawns") ? jsHelper
				.getFloat(json, "DelayBetweenSpawns") : 0.0f;

		return s;
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		if (isTimeForSpawn()) {
			for (int i = 0; i < maxParticleSpawnAtOnce; i++) {
				if (shoudSpawn() && system.particles.size() < maxParticles) {
					try {
						// A failure inside spawn before super.spawn runs leaves particleSpawned
						// unchanged, so the skipped particle does not count toward the shot.
						spawn(getNewPosition());
					}
					catch(Throwable e){
						Log.e("RectSpawner", "spawn failed, skipping", e);
					}

				} else {
					break;
				}
			}
		}
	}

	@Override
	public void drag(float x, float y, float deltaTime) {
		super.drag(x, y, deltaTime);
		super.update(deltaTime);
		if (isTimeForSpawn()) {
			for (int i = 0; i < maxParticleSpawnAtOnce; i++) {
				if (shoudSpawn() && system.particles.size() < maxParticles) {
					try{
						spawn(Vector.obtain (x, y));
					}
					catch(Throwable e){
						Log.e("RectSpawner", "spawn during drag failed", e);
					}
				} else {
					break;
				}
			}
		}
	}

	@Override
	public Vector getNewPosition() {

		// Both branches compute the same point. For example, position (10,20), size (100,50) and
		// random values 0.5 and 0.2 give (60,30).
		if (fill) {
			// fill does not work atm
			return Vector.obtain(position.x + ((float) Math.random() * size.x), position.y
					+ ((float) Math.random() * size.y));
		} else {

			float newX = (float) Math.random() * size.x;
			float newY = (float) Math.random() * size.y;

			return Vector.obtain(newX + position.x, newY + position.y);
		}
	}
	
	public void spawn(Vector position){

		Particle p = Particle.obtain(system.XparalaxOffset,system.wallpaper);
		p.setTexture(system.getRandomImg());
		p.position = position.clone();
		
	
		

		
		system.initialValues.setupParticle(p);
		
		p.setLife(particleLife.getRandom());
		
		system.addParticle(p);
		super.spawn(position);
		
		system.setupParallax(p);
		
		
	}
	

	@Override
	public void SizeChanged(int width, int height) {
	
	}


}
