/*
 * Spawns particles at uniformly random points on the segment between position1 and position2, or
 * at the touch point while dragging. Bursts use the shared timing: update advances the base
 * timers, then emits up to maxParticleSpawnAtOnce particles until shoudSpawn refuses or the system
 * holds maxParticles.
 */
package particleSystem.spawners;

import org.json.JSONObject;

import particleSystem.layers.ParticleSystem;
import particleSystem.utils.Particle;
import particleSystem.utils.Range;
import particleSystem.utils.Vector;
import particleSystem.utils.jsHelper;

public class LineSpawner extends BaseSpawner {
	Vector position1 = Vector.obtain();
	Vector position2;
	
	public static String name = "Line";
	
	public LineSpawner(ParticleSystem systemP,int maxParticles,int maxParticleSpawnAtOnce, Vector Position1,Vector Position2){
		super(systemP,maxParticles,maxParticleSpawnAtOnce);
		position1=Position1;
		position2=Position2;
	}
	
	public void particleDestroyed(Particle p){}
	
	public void drag(float x,float y,float deltaTime){
		super.drag(x,y,deltaTime);
		super.update(deltaTime);
		if(isTimeForSpawn()){
			for(int i=0;i<maxParticleSpawnAtOnce;i++){
				if(shoudSpawn() && system.particles.size()<maxParticles){
					
					spawn(Vector.obtain(x, y));
				}
				else{
					break;
				}
			}
		}
	}
	
	public static LineSpawner parse(JSONObject json,ParticleSystem sys){
		LineSpawner s = new LineSpawner(sys,jsHelper.getInt(json,"maxParticles"),jsHelper.getInt(json,"maxParticleSpawnAtOnce"),
				Vector.parse(jsHelper.getJSONObject(json,"position1")), Vector.parse(jsHelper.getJSONObject(json,"position2"))
		);
		s.particleLife = Range.parse(jsHelper.getJSONObject(json,"particleLife"));
		
		// Missing delay keys default to 0, so without DelayBetweenShots the spawner resumes right
		// after reaching maxParticles.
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
	
	@Override
	public Vector  getNewPosition(){
		// Linear interpolation: t of 0 gives position1 and t of 1 gives position2. From (0,0) to
		// (10,20) with t 0.5, the point is (5,10).
		float t = (float )Math.random() *1.0f;  // get random number between 0 and 1
		float x1 = position1.x;
		float x2 = position2.x;
		float y1 = position1.y;
		float y2 = position2.y;
		
		float x = x1+ (x2 - x1)*t;
		float y = y1+ (y2 - y1)*t;
		
		return Vector.obtain(x,y ,0.0f);
		
	}
	
	public void spawn(Vector position){

		Particle p = Particle.obtain(system.XparalaxOffset,system.wallpaper);
		p.setTexture(system.getRandomImg());

		system.initialValues.setupParticle(p);
		
		// The vector is assigned directly rather than cloned, so the particle holds the instance
		// passed in. It is set after setupParticle, so any position that call assigns is
		// overwritten.
		p.position = position;
		p.setLife(particleLife.getRandom());
		
		system.addParticle(p);
		super.spawn(position);

		system.setupParallax(p);
		
		
	}

	
	public void SizeChanged(int width, int height) {
		
	}

}
