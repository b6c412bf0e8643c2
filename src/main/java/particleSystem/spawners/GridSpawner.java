/*
 * Spawns particles on the points of an xSteps by ySteps grid spanning position to position+size,
 * or at the drag point while dragging. parse maps the "order" string to a mode: "x" walks row by
 * row, "y" walks column by column, and anything else picks a random cell. currentPos is a cursor
 * kept across calls; getNewPosition advances it, or steps it backwards when reverse is set,
 * wrapping around the grid. Timing and limits follow the same burst logic as the other spawners.
 */
package particleSystem.spawners;

import org.json.JSONObject;

import particleSystem.layers.ParticleSystem;
import particleSystem.utils.Particle;
import particleSystem.utils.Range;
import particleSystem.utils.Vector;
import particleSystem.utils.jsHelper;

public class GridSpawner extends BaseSpawner {

	
	public Vector position;
	public Vector size;
	public static String name = "Grid";
	int xSteps;
	int ySteps;
	int order = 0;  //0 = random // 1 = x,y // 2 = y,x
	boolean reverse = false;
	int currentPos = 0;
	
	boolean fill;
	

	public GridSpawner(ParticleSystem sys, int MaxParticles,
			int MaxParticleSpawnAtOnceParam, Vector position2, Vector size2,
			boolean fillParam) {

		super(sys, MaxParticles, MaxParticleSpawnAtOnceParam);
		system=sys;
		maxParticles = MaxParticles;
		maxParticleSpawnAtOnce  = MaxParticleSpawnAtOnceParam;
		
		
		fill = fillParam;
		position = position2;
		size = size2;
	}
	
	public static GridSpawner parse(JSONObject json,ParticleSystem sys){
		GridSpawner s = new GridSpawner(sys,jsHelper.getInt(json,"maxParticles"),jsHelper.getInt(json,"maxParticleSpawnAtOnce"),
				Vector.parse(jsHelper.getJSONObject(json,"position")),Vector.parse(jsHelper.getJSONObject(json,"size")),jsHelper.getBoolean(json,"fill")
		);
		s.particleLife = Range.parse(jsHelper.getJSONObject(json,"particleLife"));
		
		s.DelayBetweenShots = jsHelper.has(json,"DelayBetweenShots")?jsHelper.getFloat(json,"DelayBetweenShots"):0.0f;
		s.DelayBetweenSpawns = jsHelper.has(json,"DelayBetweenSpawns")?jsHelper.getFloat(json,"DelayBetweenSpawns"):0.0f;
		
		s.xSteps = jsHelper.getInt(json,"xSteps");
		s.ySteps = jsHelper.getInt(json,"ySteps");
		s.reverse = jsHelper.getBoolean(json,"reverse");
		String order = jsHelper.getString(json,"order");
		
		if(order.equals("x")){
			s.order = 1;
		}
		else if(order.equals("y")){
			s.order = 2;
		}
		else{
			s.order = 0;
		}
	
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
	
	@Override
	public Vector  getNewPosition(){

		
		float newX = 0;
		float newY = 0;
		
		if(reverse) {currentPos--;}
		// Wraps the cursor into 0..xSteps*ySteps-1. With reverse on, the first call turns 0 into
		// -1 and so into the last cell.
		if(currentPos>(xSteps*ySteps)-1){currentPos = 0;}
		else if(currentPos<0){currentPos = (xSteps*ySteps)-1;}
		
		if(order==1){  // x then y
			// Dividing by steps-1 puts the first and last points on both edges, and a single step
			// uses 1 to avoid dividing by zero. For example, xSteps 3, ySteps 2, size (100,50) and
			// position (0,0): currentPos 4 gives column 1 and row 1, so the point is (50,50).
			int stepsX = xSteps==1?1:xSteps-1;
			int stepsY = ySteps==1?1:ySteps-1;

			
			newX = (currentPos%xSteps)*(size.x/stepsX)+position.x;
			newY = ((currentPos/xSteps))*(size.y/stepsY)+position.y;
			
		}
		else if(order == 2){ //y then x


			int stepsX = xSteps==1?1:xSteps-1;
			int stepsY = ySteps==1?1:ySteps-1;
			

			// Column-major order: dividing the cursor by ySteps gives the column, and the
			// remainder gives the row.
			newX = ((currentPos/ySteps))*(size.x/stepsX)+position.x;
			newY = (currentPos%ySteps)*(size.y/stepsY)+position.y;

		}
		else if(order == 0){
			

			int stepsX = xSteps==1?1:xSteps-1;
			int stepsY = ySteps==1?1:ySteps-1;
			

			// Random mode places points without using the cursor, though currentPos still advances
			// below.
			newX = (int)(Math.random()*xSteps)*(size.x/stepsX)+position.x;
			newY = (int)(Math.random()*ySteps)*(size.y/stepsY)+position.y;

		}
		
	

		
		
		// Forward mode increments after use, so the first point comes from cell 0.
		if(!reverse) {currentPos++;}

		return Vector.obtain(newX, newY);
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
