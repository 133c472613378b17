/*
 * Draws a live wallpaper showing a glowing digital clock over a black background. Each engine
 * posts a DrawRunner on its Handler, and every draw reposts itself after time_schedule * 500 ms
 * while the wallpaper is visible. Each frame reads the current Calendar and the MyPref settings,
 * then paints the time and optional date, weekday, seconds and AM/PM twice: first as a blurred
 * stroke in the chosen colour, then as white fill on top. Visibility and surface callbacks start
 * and stop the redraw chain, and the width and height from onSurfaceChanged place all text around
 * the surface centre.
 */
package my.world.clock.neon.digital;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Calendar;

import my.world.clock.neon.digital.util.MyPref;
import my.world.clock.neon.digital.util.SetMyFont;

public class MyWallpaperService extends WallpaperService {

	public static final float HUE_GREEN = 120;

	 Context Ctext;
		/**
		 * Indexed by Calendar.MONTH, which runs 0 to 11, so January sits at index 0.
		 */
		String[] mnthfull = {"January" ,"February", "March" , "April"
				, "May", "June","July","August"
				,"September","October","November","December"
				};
		
		/**
		 * Same 0-based month index as mnthfull, used by the short date formats.
		 */
		String[] mnthshrt = {"Jan" ,"Feb", "Mar" , "Apr"
				, "May", "Jun","Jul","Aug"
				,"Sept","Oct","Nov","Dec"
				};
		
	// Days of the week
		String[] daysofweek = {"Sunday","Monday","Tuesday","Wednesday",
			  "Thursday","Friday","Saturday" };
		
		/**
		 * Indexed by Calendar.AM_PM, which is 0 for AM and 1 for PM.
		 */
		String[] amorpm = {"AM","PM" };
		/**
		 * Overwritten at the start of every frame from the clock size preference.
		 */
		float clocksize=120;
		
	@Override
	public Engine onCreateEngine() {
		// Set before the engine exists so the preference and font lookups in draw and
		// getDateForDisplay have a context.
		Ctext = this;
		return new MyWallpaperEngine();
	}

	/**
	 * Multiplier of 500 ms between frames; at 1 the clock redraws twice a second, which also sets
	 * how often the glow pulses.
	 */
	public static int time_schedule = 1;

	private class MyWallpaperEngine extends Engine {

		private final Handler hndlr = new Handler();
		private final Runnable dRunner = new DrawRunner();
		private boolean visible = true;

		public MyWallpaperEngine() {
			// Starts the redraw chain; from then on draw reposts the runner itself.
			hndlr.post(dRunner);
		}

		@Override
		public void onVisibilityChanged(boolean v) {
			visible = v;
			// Becoming visible draws a frame at once; hiding removes the pending frame so nothing
			// is drawn off-screen.
			if (visible) {
				hndlr.post(dRunner);
			} else {
				hndlr.removeCallbacks(dRunner);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing visible stops a draw that is already running from scheduling another frame
			// on a destroyed surface.
			visible = false;
			hndlr.removeCallbacks(dRunner);
		}

		private int width;
		private int height;

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			// Kept for draw, which centres every piece of text on width/2 and height/2.
			this.width = width;
			this.height = height;

			super.onSurfaceChanged(holder, format, width, height);
		}

		private void draw() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try {
				// lockCanvas can return null when the surface is not ready; then nothing is drawn
				// but the next frame is still scheduled.
				canvas = holder.lockCanvas();
				if (canvas != null) {
				
					canvas.drawColor(Color.BLACK);
					
					Calendar c = Calendar.getInstance();

					 // Get the System's current time
			        String hours = utilTime(c.get(Calendar.HOUR)); // The hour
			        // HOUR runs 0 to 11 for 12-hour mode, HOUR_OF_DAY runs 0 to 23 for 24-hour
			        // mode.
			        String hoursDay = utilTime(c.get(Calendar.HOUR_OF_DAY)); // The hour
			        String minutes = utilTime(c.get(Calendar.MINUTE)); // The minute
			        String seconds = utilTime(c.get(Calendar.SECOND)); // The second
			         
			        int year = c.get(Calendar.YEAR);
		            int month = c.get(Calendar.MONTH);
		            int date = c.get(Calendar.DATE);		            
		            // DAY_OF_WEEK runs from 1 for Sunday to 7, hence the minus one to index
		            // daysofweek.
		            String dayofweek = daysofweek[c.get(Calendar.DAY_OF_WEEK) - 1];
		            				            
		            String ampm = amorpm[c.get(Calendar.AM_PM)];
					
		            // Maps the size preference to a base size; a preference of 60 gives (60 + 60)
		            // * 0.83 = 99.6, which is scaled by screen density below.
		            clocksize = (float) (( MyPref.getClockSizePref(Ctext)+60)*0.83);
					Paint _paintSimple = new Paint();
					_paintSimple.setAntiAlias(true);
					_paintSimple.setDither(true);
					_paintSimple.setTextSize(getScaledTextSize(clocksize));
					
					_paintSimple.setColor(Color.WHITE);
					_paintSimple.setTypeface(SetMyFont.getTypeface(Ctext));

					// make paintSimple glow
					Paint _paintBlur = new Paint();
					// The glow paint copies the text settings, then draws as a thick blurred
					// stroke so a coloured halo surrounds the glyphs.
					_paintBlur.set(_paintSimple);
					_paintBlur.setStyle(Paint.Style.STROKE);
					_paintBlur.setStrokeJoin(Paint.Join.ROUND);
					_paintBlur.setStrokeCap(Paint.Cap.ROUND);
					_paintBlur.setColor(MyPref.getClockColorPref(Ctext));
					_paintBlur.setStrokeWidth(clocksize/4);
					_paintBlur.setMaskFilter(new BlurMaskFilter(15,
							Blur.NORMAL));
					
				        String time = hours + ":" + minutes;
				        // A true time format preference means 24-hour display.
				        if (MyPref.getTimeFormatPref(Ctext))
				        	time = hoursDay + ":" + minutes;
				        else {
				        	// HOUR is 0 at noon and midnight, padded to "00", so 12-hour mode
				        	// shows "12" instead.
				        	if (hours.equals("00"))    	
				        			hours = "12";    	
				        		time = hours + ":" + minutes;
				        };
				        String _date = getDateForDisplay(date,month,year);
				         
				        Rect boundsCheck = new Rect();
				        
						_paintSimple.getTextBounds(time, 0, time.length(),
								boundsCheck);
						
						// Half the measured size of the time string; the time is centred with it
						// and the other items are offset from its edges.
						int xPos = Math.abs(boundsCheck.width()) / 2;
						int yPos = Math.abs(boundsCheck.height()) / 2;
						
						if (MyPref.getGlowPref(Ctext))	
						{
							//To make it blink, Alter stroke width
							if (flage) 
							{
								// flage flips on every frame, so the stroke alternates between
								// clocksize/4 and clocksize/7, for 99.6 about 24.9 and 14.2,
								// making the halo pulse.
								flage = false;
								 _paintBlur.setStrokeWidth(clocksize/4);
								
							}
							else 
							{
								flage = true;
								 _paintBlur.setStrokeWidth(clocksize/7);
								
							}					
						}

				        Path path = new Path();
				        
						// Using height/2 + yPos as the baseline centres the time vertically; x is
						// shifted 20 pixels left of centre.
						_paintSimple.getTextPath(time, 0, time.length(), width/ 2 - xPos - 20, height/ 2 + yPos,
								path);
						
						// Stroke first, so the white fill is drawn over the halo.
						canvas.drawPath(path, _paintBlur);				
						canvas.drawPath(path, _paintSimple);
						
						// Date and weekday use a smaller size and centre alignment, so x = width/2
						// centres them.
						_paintSimple.setTextSize(getScaledTextSize((float)(clocksize/3.5)));
						_paintSimple.setTextAlign(Align.CENTER);
						
						// set copies the new size and alignment, which also resets style, colour
						// and filter, so they are applied again.
						_paintBlur.set(_paintSimple);
						_paintBlur.setStyle(Paint.Style.STROKE);
						_paintBlur.setStrokeJoin(Paint.Join.ROUND);
						_paintBlur.setStrokeCap(Paint.Cap.ROUND);
						_paintBlur.setColor(MyPref.getClockColorPref(Ctext));
						_paintBlur.setStrokeWidth(clocksize/8);
						_paintBlur.setMaskFilter(new BlurMaskFilter(
								15, Blur.NORMAL));
						
						// The date goes below the time by yPos plus a scaled clocksize/2.
						if (MyPref.getShowDatePref(Ctext))	
						{
							//Show the Date
							canvas.drawText(_date, width/2, height/2 + yPos + 
									 	getScaledTextSize((int)(clocksize/2)),
									 	_paintBlur);
							canvas.drawText(_date, width/2, height/2 + yPos  + 
								 	getScaledTextSize((int)(clocksize/2)),
								 	_paintSimple);	
						}

						// The weekday goes above the time by the same yPos gap.
						if (MyPref.getShowDayofweekPref(Ctext))	
						{
							//Show the day of the week
							canvas.drawText(dayofweek, width/2, height/2 - yPos -
							 	getScaledTextSize((int)(clocksize/3.5)),
							 	_paintBlur);
							canvas.drawText(dayofweek, width/2,height/2 - yPos - 
									 	getScaledTextSize((int)(clocksize/3.5)),
									 	_paintSimple);
						}
						
						// Seconds and AM/PM use the smallest size; centre alignment is still in
						// effect from the date paint.
						_paintSimple.setTextSize(getScaledTextSize((float)(clocksize/4.5)));
						_paintBlur.set(_paintSimple);
						_paintBlur.setStyle(Paint.Style.STROKE);
						_paintBlur.setStrokeJoin(Paint.Join.ROUND);
						_paintBlur.setStrokeCap(Paint.Cap.ROUND);
						_paintBlur.setColor(MyPref.getClockColorPref(Ctext));
						_paintBlur.setStrokeWidth(clocksize/10);
						_paintBlur.setMaskFilter(new BlurMaskFilter(
								15, Blur.NORMAL));
						
						// Seconds share the time's baseline, to the right of its right edge.
						if (MyPref.getShowSecondsPref(Ctext))	
						{
							//Show the seconds
							canvas.drawText(seconds, width/2 + xPos - 20 + 
								 	getScaledTextSize(clocksize/4+5), height/2 + yPos,
								 	_paintBlur);
							canvas.drawText(seconds, width/2 + xPos - 20 + 
									 	getScaledTextSize(clocksize/4+5), height/2 + yPos,
									 	_paintSimple);
						}
						
						// AM/PM appears only in 12-hour mode, right of the time near its top.
						if (!MyPref.getTimeFormatPref(Ctext))
						{
							//Show AM or PM
							canvas.drawText(ampm, width/2 + xPos - 20 + 
								 	getScaledTextSize(clocksize/4+5), height/2 - yPos + 
								 	getScaledTextSize(clocksize/6), _paintBlur );
							canvas.drawText(ampm, width/2 + xPos - 20 + 
								 	getScaledTextSize(clocksize/4+5), height/2 - yPos + 
									 	getScaledTextSize(clocksize/6), _paintSimple );
						}
				}
				if (canvas != null) {
					try {
						// Any IllegalArgumentException from posting the frame is swallowed so the
						// next frame still gets scheduled.
						holder.unlockCanvasAndPost(canvas);
					} catch (IllegalArgumentException e) {
					}
				}

				// Removing first keeps at most one pending frame even when onVisibilityChanged has
				// also posted one.
				hndlr.removeCallbacks(dRunner);
				if (visible)
					hndlr.postDelayed(dRunner, time_schedule * 500);
			} catch (Throwable e) {
				// A failed frame is released without scheduling the next one
				if (canvas != null) {
					try {
						holder.unlockCanvasAndPost(canvas);
					} catch (IllegalArgumentException e1) {
					}
				}
			}
		}
		/**
		 * Persists across frames so the glow width alternates.
		 */
		boolean flage = false;

		class DrawRunner implements Runnable {
			@Override
			public void run() {
				draw();
			}
		}
	}	
	
private String getDateForDisplay(int date, int month, int year) {
          String dateForDisplay;
          String _mnthfull = mnthfull[month];
          String _mnthshrt = mnthshrt[month];
          // Default result, so a format value outside 0 to 12 falls back to the "15 August 2014"
          // style.
          dateForDisplay = date+" "+_mnthfull+" "+year;
              
    switch (MyPref.getDateFormatPref(Ctext)) {
    case 0:
    	//Default Date Format
    	//15 August 2014
        	dateForDisplay = date+" "+_mnthfull+" "+year;
    break;
    case 1:
    	//Other Date Format
    	//August 15, 2014
            dateForDisplay = _mnthfull+" "+date+", "+year;
    break;
    case 2:
    	//15 Aug 2014
            dateForDisplay = date+" "+_mnthshrt+" "+year;
    break;
    case 3:
    	//Other Date Format
    	//Aug 15, 2014
            dateForDisplay = _mnthshrt+" "+date+", "+year;
    break;
    case 4:
    	//Numeric Date Format
    	//06/24/2012
    	dateForDisplay = utilTime(month + 1)+"/"+utilTime(date)+"/"+year;
    break;
    case 5:
    	//Numeric Date Format
    	//24/06/2012
    	dateForDisplay = utilTime(date)+"/"+utilTime(month + 1)+"/"+year;
    break;
    case 6:
    	//Numeric Date Format
    	//2012/06/24
    	dateForDisplay = year+"/"+utilTime(month + 1)+"/"+utilTime(date);
    break;
    case 7:
    	//Numeric Date Format
    	//06-24-2012
    	dateForDisplay = utilTime(month + 1)+"-"+utilTime(date)+"-"+year;
    break;
    case 8:
    	//Numeric Date Format
    	//24-06-2012
    	dateForDisplay = utilTime(date)+"-"+utilTime(month + 1)+"-"+year;;
    break;
    case 9:
    	//Numeric Date Format
    	//2012-06-24
    	dateForDisplay = year+"-"+utilTime(month + 1)+"-"+utilTime(date);
    break;
    case 10:
    	//Numeric Date Format
    	//06.24.2012
    	dateForDisplay = utilTime(month + 1)+"."+utilTime(date)+"."+year;
    break;
    case 11:
    	//Numeric Date Format
    	//24.06.2012
    	dateForDisplay = utilTime(date)+"."+utilTime(month + 1)+"."+year;
    break;
    case 12:
    	//Numeric Date Format
    	//2012.06.24
    	dateForDisplay = year+"."+utilTime(month + 1)+"."+utilTime(date);
    break; 
    }
    
    return dateForDisplay;
}  
	
	/*
	 * Pads a value to two digits
	 */
	private static String utilTime(int t) {
		String u;

		// Pads single digits, so 7 becomes "07" while 12 stays "12".
		if (t < 10)		
			u = "0"+String.valueOf(t);
		else
			u = String.valueOf(t);

		return u;
	}
	
	private int getScaledTextSize(float _dp){
	    // scaledDensity includes the user's font scale; adding 0.5 before truncating rounds, so
	    // 99.6 at scale 2 gives 199.7 and then 199.
	    float scale = getResources().getDisplayMetrics().scaledDensity;
	    return (int) (_dp * scale + 0.5f);
	}
}
