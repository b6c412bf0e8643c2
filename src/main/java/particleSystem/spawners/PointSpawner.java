/*
 * Emits every particle from one fixed position, or from the touch point while dragging, using the
 * shared burst timing and particle limits. update gets the position from getNewPosition. spawn
 * builds each particle from the system's parallax offset, a texture, the initial values and a
 * random life, then adds it and sets up parallax.
 */
package particleSystem.spawners;

import org.json.JSONObject;

import particleSystem.layers.ParticleSystem;
import particleSystem.utils.Particle;
import particleSystem.utils.Range;
import particleSystem.utils.Vector;
import particleSystem.utils.jsHelper;

public class PointSpawner extends BaseSpawner {
	public Vector position;
	
	public static String name = "Point";
	
	
	public PointSpawner(ParticleSystem systemP,int maxParticles,int maxParticleSpawnAtOnce, Vector Position){
		super(systemP,maxParticles,maxParticleSpawnAtOnce);
		position=Position;
	}
	
	public void particleDestroyed(Particle p){}
	
	public void drag(float x,float y,float deltaTime){
		super.drag(x,y,deltaTime);
		super.update(deltaTime);
		if(isTimeForSpawn()){
			for(int i=0;i<maxParticleSpawnAtOnce;i++){
				if(shoudSpawn() && system.particles.size()<maxParticles){
					spawn(Vector.obtain (x, y));
				}
				else{
					break;
				}
			}
		}
	}
	
	public static PointSpawner parse(JSONObject json,ParticleSystem sys){
		PointSpawner s = new PointSpawner(sys,jsHelper.getInt(json,"maxParticles"),jsHelper.getInt(json,"maxParticleSpawnAtOnce"),
				Vector.parse(jsHelper.getJSONObject(json,"position"))
		);
		s.particleLife = Range.parse(jsHelper.getJSONObject(json,"particleLife"));
		
		// Absent delay keys become 0, so with DelayBetweenSpawns 0 a burst can fire on every
		// update.
		s.DelayBetweenShots = jsHelper.has(json,"DelayBetweenShots")?jsHelper.getFloat(json,"DelayBetweenShots"):0.0f;
		s.DelayBetweenSpawns = jsHelper.has(json,"DelayBetweenSpawns")?jsHelper.getFloat(json,"DelayBetweenSpawns"):0.0f;
		
		return s;
	}

	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		if(isTimeForSpawn()){
			for(int i=0;i<maxParticleSpawnAtOnce;i++){
				if(shoudSpawn() && system.particles.size()<maxParticles){
					spawn(getNewPosition());
				}
				else{
					break;
				}
			}
		}
	}
	
	/**
	 * Returns the stored vector itself, and spawn assigns each particle a clone of it.
	 */
	@Override
	public Vector  getNewPosition(){
		return position;
	}
	
	public void spawn(Vector position){

		Particle p = Particle.obtain(system.XparalaxOffset,system.wallpaper);
		p.setTexture(system.getRandomImg());
		
		system.initialValues.setupParticle(p);
		
		// Position is set after setupParticle, so it overrides any position assigned there.
		p.position = position.clone();
		p.setLife(particleLife.getRandom());
		
		system.addParticle(p);
		super.spawn(position);
		
		system.setupParallax(p);


		
	}

	
	public void SizeChanged(int width, int height) {
		
	}

}
