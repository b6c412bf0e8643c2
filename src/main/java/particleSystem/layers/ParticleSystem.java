/*
 * Holds the particles the spawners add, the images they are textured with, the initial values
 * every new particle takes and the wallpaper's parallax offset.
 */
package particleSystem.layers;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import particleSystem.utils.InitialValues;
import particleSystem.utils.Particle;

public class ParticleSystem {
	public List<Particle> particles = new ArrayList<Particle>();
	public List<Bitmap> images;
	public InitialValues initialValues;
	
	public float XparalaxOffset = 0.0f;
	public boolean wallpaper = false;
	
	public ParticleSystem(List<Bitmap> imagesParam,InitialValues initialValuesParam){
		images = imagesParam;
		initialValues = initialValuesParam;
	}
	
	public Bitmap getRandomImg(){
		return images.get((int)(Math.random()*images.size()));
	}
	
	public void addParticle(Particle p){
		particles.add(p);
	}
	
	public void setupParallax(Particle p){
		p.depth = XparalaxOffset;
	}
}
