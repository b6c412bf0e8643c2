/*
 * One particle: its texture, position, life, the start values given by the system's initial
 * values, and the parallax it was spawned under.
 */
package particleSystem.utils;

import android.graphics.Bitmap;

public class Particle {
	public Vector position;
	public Vector velocity;
	public float size;
	public float life;
	public Bitmap texture;
	
	public float xParallaxOffset;
	public boolean wallpaper;
	public float depth;
	
	public static Particle obtain(float xParallaxOffset,boolean wallpaper){
		Particle p = new Particle();
		p.xParallaxOffset = xParallaxOffset;
		p.wallpaper = wallpaper;
		return p;
	}
	
	public void setTexture(Bitmap bitmap){
		texture = bitmap;
	}
	
	public void setLife(float seconds){
		life = seconds;
	}
}
