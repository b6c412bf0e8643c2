/*
 * Spawns particles on the edge or inside of a circle, or at the touch point while dragging. update
 * and drag both advance the base timers, then emit up to maxParticleSpawnAtOnce particles per
 * burst. A burst stops early once shoudSpawn refuses or the system already holds maxParticles
 * particles. Each particle is obtained with the system's parallax offset, textured, set up by the
 * system's initial values and given a random life, then added before parallax setup.
 */
package particleSystem.spawners;

import org.json.JSONObject;

import particleSystem.layers.ParticleSystem;
import particleSystem.utils.Particle;
import particleSystem.utils.Range;
import particleSystem.utils.Vector;
import particleSystem.utils.jsHelper;

public class CircleSpawner extends BaseSpawner {
	public Vector position;
	public float radius;
	public boolean fill;
	
	public static String name = "Circle";
	
	
	
	public CircleSpawner(ParticleSystem system,int maxParticles,int maxParticleSpawnAtOnce, Vector Position,float Radius,boolean fillParam){
		super(system,maxParticles,maxParticleSpawnAtOnce);
		position =Position;
		radius = Radius;
		fill = fillParam;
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
	
	public static CircleSpawner parse(JSONObject json,ParticleSystem sys){
		CircleSpawner s = new CircleSpawner(sys,jsHelper.getInt(json,"maxParticles"),jsHelper.getInt(json,"maxParticleSpawnAtOnce"),
				Vector.parse(jsHelper.getJSONObject(json,"position")),jsHelper.getFloat(json,"radius"),jsHelper.getBoolean(json,"fill")
		);
		s.particleLife = Range.parse(jsHelper.getJSONObject(json,"particleLife"));
		
		// Missing delay keys default to 0, which replaces the base class's 5-second
		// DelayBetweenShots.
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
					spawn( getNewPosition());
				}
				else{
					break;
				}
			}
		}
	}
	
	/**
	 * position acts as the top-left of the bounding box and radius as the full width: the centre
	 * is position plus radius/2, and points lie up to radius/2 from it. For fill, taking the
	 * square root of the random value spreads points evenly over the disc instead of bunching them
	 * at the centre. For example, position (0,0), radius 10 and angle 0 on the edge give (10,5).
	 */
	@Override
	public Vector getNewPosition(){

		if(fill){
			double angle = Math.random() * 2 * Math.PI;
			double dist = (radius/2)* Math.sqrt(Math.random());
			float newX = (float)(dist * Math.cos(angle) + position.x +(radius/2));
			float newY = (float)(dist * Math.sin(angle) + position.y +(radius/2));
			return Vector.obtain(newX,newY);
		}
		else{
			
			double angle = Math.random() * 2*Math.PI ;
			return Vector.obtain(((float)(Math.cos(angle) * (radius/2))+position.x+(radius/2)),    (float)(Math.sin(angle) *(radius/2))+position.y+(radius/2));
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


	public void SizeChanged(int width, int height) {
		
	}
	
	
}
