/*
 * Shows a scrollable isometric world map of 282 by 282 diamond cells, drawing terrain, cities,
 * battle fires, marches, a cursor and scripted effects under the inherited UI, and turns touches
 * into city or field views. Cell types come from a packed static byte table loaded by initMapData,
 * while cities, battle points and marches come from map-data replies handled by the inner event
 * handler and kept in hashtables keyed by Point. init must run before loadResources and painting:
 * it sizes and places the camera, builds the animations and caches the on-screen cells relative to
 * the centre cell, and paint shifts that cached set as the camera moves. update drives fling and
 * glide motion with a fixed deceleration and, once motion stops and a short countdown ends, asks
 * the server for data around the middle of the cells last painted.
 */
package com.lorlevo.map.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.map.MapDataResponse;
import com.common.controller.map.SimpleHerosResponse;
import com.common.events.CityNationUpdate;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.FiefInfoBean;
import com.common.valueObject.MapCityBean;
import com.common.valueObject.MapMarchBean;
import com.common.valueObject.PointBean;
import com.common.valueObject.SweepBean;
import com.framework.load.Load;
import com.framework.view.SubView;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.city.object.CityInfo;
import com.lorlevo.city.object.CityManager;
import com.lorlevo.city.object.CityRule;
import com.lorlevo.city.view.MyCityInfoView;
import com.lorlevo.city.view.OtherNationCityView;
import com.lorlevo.field.object.FieldInfo;
import com.lorlevo.field.view.FieldResListView;
import com.lorlevo.main.view.MainView;
import com.lorlevo.map.object.Map;
import com.lorlevo.map.object.MapField;
import com.lorlevo.map.object.MapInfo;
import com.lorlevo.map.object.MapMarchDisplayer;
import com.lorlevo.map.object.MapResourceDrop;
import com.lorlevo.map.object.MapUtil;
import com.lorlevo.map.object.TinyMap;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.effect.DynamicEffectPlayer;
import com.lorlevo.util.effect.EffectScriptControl;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.math.MathUtil;
import com.util.properties.Properties;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Serves as its own button model so that the radar button is drawn as the tiny map, and as the map
 * utility and effect player for the march displayer and effect script.
 */
public class MapView extends MainView implements ButtonModel,
		MapViewControl, MapUtil, DynamicEffectPlayer {

	/**
	 * Whole map width in pixels, 282 cells of 128 px each (36096).
	 */
	public static final int MAP_WIDTH = 18048 * 2;

	/**
	 * Whole map height, 282 cells of 64 px (18048); getX also adds it as an x offset, so cell (0,
	 * 281) starts at x 0.
	 */
	public static final int MAP_HEIGHT = 18048;
	
	/**
	 * Bounding box of one diamond cell in pixels.
	 */
	public static final int GRID_WIDTH = 128;
	public static final int GRID_HEIGHT = 64;
	
	
	/**
	 * Cells per axis; the packed table stores two cells per byte.
	 */
	public static final int MAP_GRID_WIDTH = 282;

	public static final int MAP_GRID_HEIGHT = 282;

	/**
	 * Passed as the transform argument to every animation paint and size call here.
	 */
	private int trans = 0;

	private boolean fieldFlag = true;

	private Animation map;

	private Animation fire;

	/**
	 * These labels are compared with component labels in touchAction and paintOnComponent to tell
	 * the buttons apart.
	 */
	private String LABEL_BUTTON_GRID = "网格";

	private String LABEL_BUTTON_FIELD = "封地";

	private String LABEL_BUTTON_LOCATION = "定位";

	private String LABEL_BUTTON_MAP = "雷达";

	private String LABEL_BUTTON_INFO = "信息";

	private String LABEL_BUTTON_FAVORITE = "收藏夹";

	private String LABEL_BUTTON_SEARCH = "搜索";

	private int initI;

	private int initJ;

	/**
	 * Grid cell under the cursor; -1 in both means no cursor is drawn.
	 */
	private int cursorX = -1;

	private int cursorY = -1;

	/**
	 * One 4-bit cell type per cell, high nibble first, shared by all instances and filled once by
	 * initMapData.
	 */
	private static byte[] data;

	/**
	 * Camera top-left in map pixels, held by setCamPosition inside the central data area.
	 */
	private int camX;

	private int camY;

	private int camWidth;

	private int camHeight;

	/**
	 * Current camera motion direction; speed is in pixels per update and reaches zero when motion
	 * ends.
	 */
	private double angle;

	private double speed;

	/**
	 * Subtracted from speed on each update, and also used by setViewTo to pick a start speed.
	 */
	private double sticky = 5;

	/**
	 * Updates counted while the pointer is down; it starts at 1, so the divide in pointerReleased
	 * never divides by zero.
	 */
	private int timeCounts = 1;

	private MapMarchBean[] marchs;

	private MapMarchDisplayer marchDisplayer;


	/**
	 * Set when motion stops; update then waits requestTime updates before requesting map data.
	 */
	private boolean request;

	private int requestTime = 5;

	private int requestTimeCount;

	/**
	 * Fractional camera position during motion, so steps smaller than a pixel still add up.
	 */
	private double camMoveX;

	private double camMoveY;

	/**
	 * Terrain animation for each field type, keyed by the type as a string.
	 */
	private Hashtable anis = new Hashtable();

	/**
	 * Resource icons, created only for types that isField accepts.
	 */
	private Hashtable icons = new Hashtable();

	/**
	 * City effect icons keyed "1" to "3" by the city rule's effect type.
	 */
	private Hashtable effectIcons = new Hashtable();

	/**
	 * Point to MapCityBean; replies merge into it, and a city at the same cell replaces the old
	 * one.
	 */
	private Hashtable cityBeans = new Hashtable();

	private Hashtable cityNameMap = new Hashtable();

	private FieldInfoView fieldInfoUtil;

	/**
	 * Toggled by the info button; when on, names and icons are drawn over cities and fields.
	 */
	private boolean fieldInfoOn;

	/**
	 * Pointer position at touch-down, used to measure drags and flings.
	 */
	private int pressedX;

	private int pressedY;

	private EffectScriptControl control;

	/**
	 * Smallest and largest cell indices painted in the last paint; they stay at MAX_VALUE and
	 * MIN_VALUE when nothing was painted.
	 */
	private int startI;

	private int startJ;

	private int endI;

	private int endJ;

	/**
	 * Origin of the ground tile the effect script is currently drawn on, read through getX(int)
	 * and getY(int).
	 */
	private int mapX;

	private int mapY;

	private boolean gridOn = false;

	/**
	 * Point to PointBean for cells at war; each map reply replaces its contents.
	 */
	private Hashtable firePoints = new Hashtable();

	private boolean pressed;

	private UI cursor;

	/**
	 * Camera position at touch-down; a drag moves the camera relative to it.
	 */
	private int pressedCamX;

	private int pressedCamY;

	private String onPlaceTip;

	private TinyMap tinyMap;

	/**
	 * City or field last touched, read by the defends reply; every touch clears it first.
	 */
	private Object fieldBean;
	
	/**
	 * Registers the reply handler; release removes it again.
	 */
	public MapView(FiefDataBean bean,int i,int j){
		super(bean,"map.bin");
		this.initI=i;
		this.initJ=j;
		
		EventHandlerManager.getInstance().addHandler(handler);
	}

	/**
	 * Scans all 79524 cells, skips those whose box misses the camera, then tests the touch against
	 * each remaining cell's diamond.
	 */
	private Object getCity(int touchX, int touchY) {
		int fieldType = 0;
		for (int i = 0; i < MAP_GRID_WIDTH; i++) {
			for (int j = 0; j < MAP_GRID_HEIGHT; j++) {
				int spriteX = getX(i, j);
				int spriteY = getY(i, j);
				// Two rectangles overlap when the distance between their centres is less than half
				// the sum of their sizes on both axes.
				if(Math.abs(camX+camWidth/2-spriteX-GRID_WIDTH/2)<camWidth/2+GRID_WIDTH/2&&
						Math.abs(camY+camHeight/2-spriteY-GRID_HEIGHT/2)<camHeight/2+GRID_HEIGHT/2){
					// Screen position of the cell's centre.
					int x =spriteX-camX+GRID_WIDTH/2;
					int y =spriteY-camY+GRID_HEIGHT/2;

					int gridX = GRID_WIDTH;
					int gridY = GRID_HEIGHT;
					int halfX = gridX / 2;
					int halfY = gridY / 2;

					// Example: a touch 32 px right of the centre passes only if it is within 16 px
					// vertically, since (64 - 32) * 32 / 64 = 16.
					int pickerX = touchX - x;
					int pickerY = touchY - y;

					// hit test against the diamond-shaped grid
					if (Math.abs(pickerX) < halfX
							&& Math.abs(pickerY) < (halfX - Math
									.abs(pickerX))
									* halfY / halfX) {
						Point po = new Point(i,j);
						// two grid types are packed into each byte
						int index = i * MAP_GRID_WIDTH + j;
						// Example: cell (0, 3) has index 3, which is odd, so its type is the low
						// nibble of byte 1.
						int idx = index / 2;
						if (index % 2 == 0) {
							fieldType = (data[idx] & 0xf0) >> 4;
						} else {
							fieldType = (data[idx] & 0x0f);
						}
						// A known city wins over the cell's terrain type; a cell that is neither
						// makes the scan go on, and the method ends with null.
						if(cityBeans.containsKey(po)) {
							MapCityBean bean = (MapCityBean) cityBeans.get(po);
							return bean;
						} else if (isField(fieldType)) {
							return new MapField(fieldType, i, j);
						} 
						
					}
				}
			}
		}
		return null;
	}

	/**
	 * These four describe the region the camera may show: the middle half of the map on each axis,
	 * x 9024 to 27072 and y 4512 to 13536.
	 */
	private int getMapDataHeight() {
		return MAP_HEIGHT / 2;
	}

	private int getMapDataWidth() {
		return MAP_WIDTH / 2;
	}

	private int getMapDataX() {
		return MAP_WIDTH / 4;
	}

	private int getMapDataY() {
		return MAP_HEIGHT / 4;
	}

	/**
	 * Reads grid cells / 2 bytes (39762) only once; later calls find data already set and do
	 * nothing.
	 */
	public static void initMapData() {
		if(data == null) {
			InputStream in = null;
			in = MapView.class
					.getResourceAsStream(GameMIDlet.getMapPath()+"map.bin");
			data = new byte[MAP_GRID_WIDTH * MAP_GRID_HEIGHT / 2];

			try {
				for (int i = 0; i < data.length; i++) {
					data[i] = (byte) (in.read());
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Flood-fills outward from the camera's centre cell and collects every cell whose box overlaps
	 * the camera into toPaint, then sorts them back to front.
	 */
	private void initToPaint() {
		Vector paintedGrid = new Vector();
		Vector toPaintGrid = new Vector();

		// The centre is stored so that paint can shift the cached cells by how far the centre has
		// moved since.
		int centerI = getI(camX + camWidth / 2, camY + camHeight / 2);
		int centerJ = getJ(camX + camWidth / 2, camY + camHeight / 2);
		
		this.centerI = centerI;
		this.centerJ = centerJ;
		
		Point start = new Point(centerI, centerJ);
		toPaintGrid.addElement(start);

		// Only on-screen cells queue their four neighbours, so the search stops at the first ring
		// of off-screen cells; the contains checks, which rely on Point.equals, keep each cell
		// queued once.
		while (!toPaintGrid.isEmpty()) {

			Point po = (Point) toPaintGrid.firstElement();
			toPaintGrid.removeElementAt(0);
			paintedGrid.addElement(po);
			int i = po.x;
			int j = po.y;
			
			int spriteX = getX(i, j);
			int spriteY = getY(i, j);
			if(Math.abs(camX+camWidth/2-spriteX-GRID_WIDTH/2)<camWidth/2+GRID_WIDTH/2&&
					Math.abs(camY+camHeight/2-spriteY-GRID_HEIGHT/2)<camHeight/2+GRID_HEIGHT/2){
				toPaint.addElement(po);

					Point p = new Point(i, j - 1);
					if (!paintedGrid.contains(p)
							&& !toPaintGrid.contains(p)) {
						toPaintGrid.addElement(p);
					}
					
					p = new Point(i, j + 1);
					if (!paintedGrid.contains(p)
							&& !toPaintGrid.contains(p)) {
						toPaintGrid.addElement(p);
					}
					
					p = new Point(i - 1, j);
					if (!paintedGrid.contains(p)
							&& !toPaintGrid.contains(p)) {
						toPaintGrid.addElement(p);
					}
					
					p = new Point(i + 1, j);
					if (!paintedGrid.contains(p)
							&& !toPaintGrid.contains(p)) {
						toPaintGrid.addElement(p);
					}
				
			}

		}
		// Exchange sort by ascending screen y, so that higher cells are painted first and lower
		// cells overlap them.
		for (int i = 0; i < toPaint.size(); i++) {
			for (int j = i + 1; j < toPaint.size(); j++) {
				Point pi = (Point) toPaint.elementAt(i);
				int piy = getY(pi.x, pi.y);
				Point pj = (Point) toPaint.elementAt(j);
				int pjy = getY(pj.x, pj.y);
				if (piy > pjy) {
					toPaint.setElementAt(pi, j);
					toPaint.setElementAt(pj, i);
				}
			}
		}

	}

	/**
	 * Types 0 and 9 to 11 are not fields; for example isField(7) is true and isField(10) is false.
	 */
	private boolean isField(int fieldType) {
		if (fieldType == 0 || (fieldType >= 9 && fieldType <= 11)) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Draws the diamond outline and an "i,j=type" label; anchor 17 is TOP | HCENTER.
	 */
	private void paintGrid(Graphics g,int x,int y,int i,int j,int fieldType){
		g.setColor(0x00ff00);
		g.drawLine(x, y+GRID_HEIGHT/2, x+GRID_WIDTH/2, y);
		g.drawLine(x+GRID_WIDTH/2, y, x+GRID_WIDTH, y+GRID_HEIGHT/2);
		g.drawLine(x+GRID_WIDTH, y+GRID_HEIGHT/2, x+GRID_WIDTH/2, y+GRID_HEIGHT);
		g.drawLine(x+GRID_WIDTH/2, y+GRID_HEIGHT, x, y+GRID_HEIGHT/2);
		g.drawString(i+","+j+"="+fieldType, x+GRID_WIDTH/2, y+GRID_HEIGHT/2,17);
	}

	/**
	 * Asks the server for map data around cell (i, j) for the last selected fief; the reply
	 * arrives in onMapGetMapDataRes.
	 */
	private void requestMapData(int i, int j) {
		GameMIDlet.getGameNet().getFactory().map_getMapData(
				FieldManager.getInstance().getLastId(), i,
				j);
	}

	/**
	 * Keeps the camera inside the data area; for example, with camWidth 240, x 9000 becomes 9024
	 * and x 27000 becomes 26832.
	 */
	private void setCamPosition(int x, int y) {
		if (x < getMapDataX()) {
			this.camX = getMapDataX();
		} else {
			if (camWidth + x > getMapDataX() + getMapDataWidth()) {
				this.camX = getMapDataX() + getMapDataWidth() - camWidth;
			} else {
				this.camX = x;
			}
		}
		if (y < getMapDataY()) {
			this.camY = getMapDataY();
		} else {
			if (camHeight + y > getMapDataY() + getMapDataHeight()) {
				this.camY = getMapDataY() + getMapDataHeight() - camHeight;
			} else {
				this.camY = y;
			}
		}

	}

	private void startRequestTimeCount() {
		request = true;
		requestTimeCount = 0;
	}

	/**
	 * Sets the fief as the last one, brings this view back to the front, then glides to the fief's
	 * cell.
	 */
	@Override
	public void enterTo(FiefDataBean fief) {
		FieldManager.getInstance().setLastId(fief.getFief().getFiefId());
		this.getParent().backToView(this);
		
		this.setViewToCity(fief.getFief().getX(),fief.getFief().getY());
	}

	public String getButtonText(ButtonComponent component) {
		return null;
	}

	public int getGridHeight() {
		return GRID_HEIGHT;
	}

	public int getGridWidth() {
		return GRID_WIDTH;
	}

	/**
	 * Approximate inverse of getX and getY; each term is truncated on its own, so a pixel near a
	 * diamond's edge can map to a neighbour. Example: pixel (18048, 9056) gives 70 + 71 = 141.
	 */
	public int getI(int x, int y) {
		return (x - getMapDataX()) / GRID_WIDTH + (y - getMapDataY())
				/ GRID_HEIGHT;
	}

	/**
	 * Adds 141 so that j counts from the map's left edge, as in getX.
	 */
	public int getJ(int x, int y) {
		return (y - getMapDataY()) / GRID_HEIGHT - (x - getMapDataX())
				/ GRID_WIDTH + (MAP_GRID_HEIGHT / 2);
	}

	public int getMapHeight() {
		return MAP_HEIGHT;
	}

	public int getMapWidth() {
		return MAP_WIDTH;
	}

	/**
	 * UI components take the touch first; map cells are tested only when none claims it.
	 */
	public Object getTouchOn(int x, int y) {
		Object o = super.getTouchOn(x, y);
		if (o == null) {
			o = getCity(x, y);
		}
		return o;
	}

	public int getViewHeight() {
		return camHeight;
	}

	public int getViewWidth() {
		return camWidth;
	}

	/**
	 * Camera position relative to the data area rather than the whole map.
	 */
	public int getViewX() {
		return camX - getMapDataX();
	}

	public int getViewY() {
		return camY - getMapDataY();
	}

	/**
	 * Shifts effect script coordinates by the ground tile origin that paint sets before each
	 * script pass.
	 */
	public int getX(int i) {
		return mapX + i;
	}

	/**
	 * Example: cell (141, 141) gives 18048 + 0 - 64 = 17984.
	 */
	public int getX(int i, int j) {
		return MAP_HEIGHT + (i - j) * GRID_WIDTH / 2 - (GRID_WIDTH / 2);
	}

	public int getY(int i) {
		return mapY + i;
	}

	/**
	 * Example: cell (141, 141) gives 282 * 32 = 9024.
	 */
	public int getY(int i, int j) {
		return (i + j) * GRID_HEIGHT / 2;
	}

	/**
	 * The camera size is set before setCamPosition, which uses it to clamp, and initToPaint runs
	 * last because it needs the final camera.
	 */
	protected void init(UI ui, Hashtable imageTable, int viewWidth,
			int viewHeight) {
		super.init(ui, imageTable, viewWidth, viewHeight);
		
		try {
			Properties pp = Properties.create( GameMIDlet.getLanguagePath()+"ui-map.properties","UTF-8");
			onPlaceTip = pp.getProperties("已在指定位置");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			cursor = new UI(GameMIDlet.getUiPath()+"map_cursor.bin", imageTable,
					PixelFontUtil.getBuffer());
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.camWidth = viewWidth;
		this.camHeight = viewHeight;
		
		// Centres the camera on the initial cell's diamond.
		this.setCamPosition(getX(this.initI,this.initJ)+(GRID_WIDTH-this.camWidth)/2, getY(this.initI,this.initJ)+(GRID_HEIGHT-this.camHeight)/2);
		cursorX = initI;
		cursorY = initJ;
		
		
		
		// This local data shadows the static map bytes for the rest of the method.
		AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "map.bin");
		tinyMap = new TinyMap();
		fire = new Animation(data.getAnimationIndex(MapInfo.getInstance()
				.getFireAnimationName()), data, imageTable);
		map = new Animation(data.getAnimationIndex(MapInfo.getInstance()
				.getGroudAnimationName()), data, imageTable);

		int fnum = MapInfo.getInstance().getFieldNum();
		for (int i = 1; i <= fnum; i++) {
			Animation ani = new Animation(data.getAnimationIndex(MapInfo
					.getInstance().getFieldAnimationName(i)), data, imageTable);
			anis.put(String.valueOf(i), ani);
		}
		
		data = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"icon.bin");
		for(int i=1;i<=fnum;i++) {
			if(isField(i)) {
				Animation ani = new Animation(data.getAnimationIndex(MapInfo
						.getInstance().getFieldResoucesIconName(i)), data, imageTable);
				icons.put(String.valueOf(i), ani);
			}
		}
		for(int i=1;i<=3;i++) {
			Animation ani = new Animation(data.getAnimationIndex(MapInfo
					.getInstance().getCityEffectIconName(i)), data, imageTable);
			effectIcons.put(String.valueOf(i),ani);
		}
		
		// On the smallest machine type no effect script is made and control stays null; each use
		// of control checks for that.
		if(!GameMIDlet.isMinMachineType) {
			data = Load.getInstance().getAni(GameMIDlet.getGroupPath()+"effect.bin");
			
			try {
				control = new EffectScriptControl(Properties.readFile(GameMIDlet.getScriptPath()+"map_script.txt", "utf-8"),this,data,imageTable);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Asks for cities, battles and marches around the starting cell.
		requestMapData(initI, initJ);

		((ButtonComponent) ui.getComponent(LABEL_BUTTON_MAP)).setModel(this);

		fieldInfoUtil = new FieldInfoView();
		marchDisplayer = new MapMarchDisplayer();
		initToPaint();
	}
	
	public boolean isFieldWarSituation(int i,int j) {
		if(firePoints!=null) {
			return this.firePoints.containsKey(new Point(i,j));
		} else {
			return false;
		}
	}

	public boolean isFullScreen() {
		return true;
	}

	/**
	 * Loads images for everything init created, so it must run after init.
	 */
	protected void loadResources() {

		LoadUtil.LoadUIResources(cursor,getImages());
		tinyMap.init(getImages());
		LoadUtil.loadAnimationResources(fire, getImages());
		LoadUtil.loadAnimationResources(map, getImages());
		for (Enumeration e = anis.elements(); e.hasMoreElements();) {
			Animation ani = (Animation) e.nextElement();
			LoadUtil.loadAnimationResources(ani,getImages());
		}
		for (Enumeration e = icons.elements(); e.hasMoreElements();) {
			Animation ani = (Animation) e.nextElement();
			LoadUtil.loadAnimationResources(ani,getImages());
		}
		for (Enumeration e = effectIcons.elements(); e.hasMoreElements();) {
			Animation ani = (Animation) e.nextElement();
			LoadUtil.loadAnimationResources(ani,getImages());
		}
		if(control!=null) {
			control.loadResources(getImages());
		}
		flag.init(getImages());
		fieldInfoUtil.init(getImages());
		marchDisplayer.init(getImages());
		super.loadResources();
	}

	/**
	 * Paints in layers: ground tiles, then cells back to front, then marches, then the effect
	 * script per ground tile, then the inherited UI on top.
	 */
	protected void paint(Graphics g) {
		
		int leftStartX = 0;
		
		if(camX<MAP_WIDTH/2) {
			// Aligns ground tiles to world x MAP_WIDTH / 2. Example with a 200 px tile: camX 100
			// left of that line gives -200 + 100 = -100, and camX 100 right of it gives -100 too.
			leftStartX =-map.getAniWidth(trans)+ Math.abs(MAP_WIDTH/2 - camX) % map.getAniWidth(trans);
		} else {
			if(camX>MAP_WIDTH/2) {
				leftStartX = -(camX-MAP_WIDTH/2) % map.getAniWidth(trans);
			} else {
				leftStartX = 0;
			}
		}
		// Aligns tiles to world y 0.
		int topStartY = -(camY % map.getAniHeight(trans));
		for (int j= leftStartX; j < camWidth; j+=map.getAniWidth(trans)) {
			for (int k = topStartY; k < camHeight; k += map.getAniHeight(trans)) {
				// Tiles in odd world columns are drawn twice, half a tile up and down, to stagger
				// the pattern.
				if((camX+j)/map.getAniWidth(trans)%2==0) {
					map.paint(g, j, k, trans);
				} else {
					map.paint(g, j, k-map.getAniHeight(trans)/2, trans);
					map.paint(g, j, k+map.getAniHeight(trans)/2, trans);
				}
			}
		}
		
		// Reset so the loop below records which cells were actually painted.
		startI = Integer.MAX_VALUE;
		startJ = Integer.MAX_VALUE;
		endI = Integer.MIN_VALUE;
		endJ = Integer.MIN_VALUE;
		
		
		int ci = getI(camX+camWidth/2, camY+camHeight/2);
		int cj = getJ(camX+camWidth/2, camY+camHeight/2);
		
		
		
		for (int k = 0; k < toPaint.size(); k++) {
			Point po = (Point) toPaint.elementAt(k);
			
			
			int orgi = po.x;
			int orgj = po.y;
			
			// shift the cached grid by the camera's movement since initToPaint
			po.x=po.x+ci-centerI;
			po.y=po.y+cj-centerJ;
			
			// Cells pushed off the grid are skipped, but the shared Point is restored first.
			if(po.x<0||po.y<0||po.x>=MAP_GRID_WIDTH||po.y>=MAP_GRID_HEIGHT) {
				po.x = orgi;
				po.y = orgj;
				continue;
			}
			
			
			int i = po.x;
			int j = po.y;
			int spriteX = getX(i, j);
			int spriteY = getY(i, j);
			
			// These bounds feed the data request that update makes once motion stops.
			startI = Math.min(startI, i);
			startJ = Math.min(startJ, j);
			
			endI = Math.max(endI, i);
			endJ = Math.max(endJ, j);
			
			int realX = spriteX - camX;
			int realY = spriteY - camY;

			int index = i * MAP_GRID_WIDTH + j;
			int idx = index / 2;
			int fieldType = 0;
			if (index % 2 == 0) {
				fieldType = (data[idx] & 0xf0) >> 4;
			} else {
				fieldType = (data[idx] & 0x0f);
			}
			if (anis.containsKey(String.valueOf(fieldType))) {
				Animation ani = (Animation) anis.get(String.valueOf(fieldType));
				// Anchors the terrain animation at the bottom of the cell, so taller art rises
				// above it.
				ani.paint(g, realX, realY + GRID_HEIGHT
						- ani.getAniHeight(trans), trans);
			}
			// af and aj stay -1 unless the cell holds a city or field, so the cursor is drawn only
			// there.
			int af = -1;
			int aj = -1;
			Point p = new Point(i, j);
			if (cityBeans.containsKey(p)) {

				MapCityBean bean = (MapCityBean) cityBeans.get(p);
				String name = (String) cityNameMap.get(bean);
				flag.paint(g, bean, name, realX + 12, realY + 37);
				if (fieldInfoOn) {
					CityRule cr = CityManager.getInstance()
							.getRule(bean.getCityId());
					Animation ani = (Animation) effectIcons.get(String.valueOf(cr.getEffectType()));
					fieldInfoUtil.paintInfo(g, realX, realY, ani);
				}
				af = bean.getX();
				aj = bean.getY();
			} else if (isField(fieldType)) {
				int lastFieldId = FieldManager.getInstance().getLastId();
				FiefDataBean fieldBean = FieldManager.getInstance().getField(
						lastFieldId);
				FiefInfoBean fief = fieldBean.getFief();
				int fx = fief.getX() - i;
				int fy = (fief.getY() - j);
				if (fieldType == 1) {
					Map.getInstance().fieldX = orgi;
					Map.getInstance().fieldY = orgj;
				}
				if (fieldInfoOn) {
				    Animation ani = (Animation) icons.get(String.valueOf(fieldType));
				    // The field is shown as open when the player's level reaches the level of that
				    // type's resource drop.
				    boolean open = MapResourceDrop.getInstance().getFieldDrop(fieldType).getLevel()<=Player.getInstance().getBean().getLevel();
					String name = FieldInfo.getInstance().getName(fieldType);
					fieldInfoUtil.paintInfo(g, realX, realY, name, ani,open);
				}
				aj = j;
				af = i;
			}
			if (fire != null && firePoints.containsKey(p)) {
				fire.paint(g, realX, realY, trans);
			}
			if (af != -1 && aj != -1) {
				if (af == cursorX && aj == cursorY) {
					cursor.getRoot().paint(g, realX, realY);
				}
			}
			if(gridOn) {
				paintGrid(g,realX,realY,i,j,fieldType);
			}
			// Restores the cached coordinates, so toPaint always stays relative to centerI and
			// centerJ.
			po.x = orgi;
			po.y = orgj;
		}
		// Only marches still under way are drawn; update handles arrived ones.
		for (int k = 0; marchs != null && k < marchs.length; k++) {
			if (marchs[k].getEndTime() > Time.getInstance().currentTimeMills()) {
				marchDisplayer.paint(g, marchs[k], this, -camX, -camY, camX,
						camY, camWidth, camHeight);
			}
		}
		// Repeats the ground tile walk so the effect script is painted once for every tile
		// position.
		for (int i = leftStartX; i < camWidth; i+=map.getAniWidth(trans)) {
			for (int k = topStartY; k < camHeight; k += map.getAniHeight(trans)) {
				if((camX+i)/map.getAniWidth(trans)%2==0) {
					mapX = i;
					mapY = k;
					if(control!=null) {
						control.paint(g);
					}
				} else {
					mapX = i;
					mapY = k-map.getAniHeight(trans)/2;
					if(control!=null) {
						control.paint(g);
					}
					mapX = i;
					mapY = k+map.getAniHeight(trans)/2;
					if(control!=null) {
						control.paint(g);
					}
				}
			}
		}
		super.paint(g);
	}

	/**
	 * Maps the camera centre onto the tiny map and clamps the window to its bounds, so the radar
	 * shows the part around the camera.
	 */
	public void paintOnComponent(Component c, boolean hasFocus, Graphics g,
			int x, int y, int w, int h) {
		if (c.getLabel().equals(LABEL_BUTTON_MAP)) {
			double rmw = (double)TinyMap.TINY_MAP_WIDTH/(double)MAP_WIDTH;
			double rmh = (double)TinyMap.TINY_MAP_HEIGHT/(double)MAP_HEIGHT;
			int vx = (int) (rmw*(camX - getMapDataX()+camWidth/2));
			vx = vx -w/2 <0?0:(vx+w/2>TinyMap.VIEW_WIDTH?TinyMap.VIEW_WIDTH-w:vx-w/2);
			int vy = (int) ((camY - getMapDataY()+camHeight/2)*rmh);
			vy = vy -h/2 <0?0:(vy+h/2>TinyMap.VIEW_HEIGHT?TinyMap.VIEW_HEIGHT-h:vy-h/2);
			tinyMap.paintMap(g,vx,vy,x, y, w, h);
		}
	}

	public void paintQuestAward(Graphics g) {
		if (questAwardRowUtil != null) {
			questAwardRowUtil.paint(g, camWidth / 2, camHeight / 2);
		}
	}

	public void paintUpgradeAward(Graphics g) {
		if (upgradeAwardUtil != null) {
			upgradeAwardUtil.paint(g, camWidth / 2, camHeight / 2);
		}
	}

	/**
	 * Moves the camera opposite to the finger's movement; dragging cancels any pending data
	 * request.
	 */
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		if (Map.getInstance().haveDraggMap) {
			setCamPosition(pressedCamX + (pressedX - x), pressedCamY
					+ (pressedY - y));

			if (request) {
				request = false;
			}
		}
	}

	/**
	 * A touch during motion stops it and restarts the request countdown.
	 */
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		if (Map.getInstance().haveDraggMap) {
			pressedX = x;
			pressedY = y;
			pressedCamX = camX;
			pressedCamY = camY;
			if (speed > 0) {
				startRequestTimeCount();
				speed = 0;
			}
			pressed = true;
			timeCounts = 1;
		}
	}

	/**
	 * Fling speed is displacement per update held, halved. Example: a 60 px drag over 3 updates
	 * gives dx 20 and speed 10; update then moves 10 px, then 5 px, and stops.
	 */
	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		if (Map.getInstance().haveDraggMap) {
			pressed = false;
			int dt = timeCounts;
			int dx = (pressedX - x) / dt;
			int dy = (pressedY - y) / dt;
			if (Math.abs(dx) > 0 || Math.abs(dy) > 0) {
				this.angle = MathUtil.getAngle(0, 0, dx, dy);
				this.speed = MathUtil.getDistance(0, 0, dx, dy) / 2;
				startRequestTimeCount();
				camMoveX = camX;
				camMoveY = camY;
			}
		}
	}

	/**
	 * Other touched objects leave the cursor unchanged; null clears it.
	 */
	protected void pressOn(Object o) {
		if (o instanceof MapField) {
			cursorX = ((MapField) o).getX();
			cursorY = ((MapField) o).getY();
		} else if (o instanceof MapCityBean) {
			cursorX = ((MapCityBean) o).getX();
			cursorY = ((MapCityBean) o).getY();
		} else if (o == null) {
			cursorX = -1;
			cursorY = -1;
		}

		super.pressOn(o);

	}

	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	/**
	 * Picks a camera that centres the given point plus half a cell, clamped to the data area, and
	 * starts a glide toward it.
	 */
	public void setViewTo(int x, int y) {
		int toX = getMapDataX() + x + GRID_WIDTH / 2 - camWidth / 2;
		if (toX < getMapDataX()) {
			toX = getMapDataX();
		} else if (toX + camWidth > getMapDataX() + getMapDataWidth()) {
			toX = getMapDataX() + getMapDataWidth() - camWidth;
		}
		int toY = getMapDataY() + y + GRID_HEIGHT / 2 - camHeight / 2;
		if (toY < getMapDataY()) {
			toY = getMapDataY();
		} else if (toY + camHeight  > getMapDataY() + getMapDataHeight()) {
			toY = getMapDataY() + getMapDataHeight() - camHeight ;
		}
		System.out.println("目标位置="+x+","+y);
		System.out.println("从"+camX+","+camY+"移动到"+toX+","+toY);
		double distance = MathUtil.getDistance(camX, camY, toX, toY);
		this.angle = MathUtil.getAngle(camX, camY, toX, toY);
		// v = sqrt(2 * sticky * d) lets a speed losing sticky per update cover about d. Example: d
		// 1000 gives speed 100, and 100 + 95 + ... + 5 = 1050 px; setCamPosition clamps any
		// overshoot.
		this.speed = Math.sqrt(2f * sticky * distance);
		camMoveX = camX;
		camMoveY = camY;
	}

	public void setViewToCity(int i, int j) {
		cursorX = i;
		cursorY = j;
		int x = getX(i, j);
		int y = getY(i, j);
		this.setViewTo(x - getMapDataX(), y - getMapDataY());
	}

	/**
	 * Buttons switch views or toggles; touched cities and fields open info views, replacing an
	 * open SubView.
	 */
	public void touchAction(Object o) {
		super.touchAction(o);
		fieldBean = null;
		if (o instanceof ButtonComponent) {
			ButtonComponent c = (ButtonComponent) o;
			if (c.getLabel() != null) {
				if (c.getLabel().equals(LABEL_BUTTON_FIELD)) {
					// This view is removed before the field view is added.
					this.getParent().removeView(this);
					MediaManager.getInstance().playSound(13);
					this.getParent().addView(new FieldView(FieldManager.getInstance().getField(FieldManager.getInstance().getLastId())));
				} else if (c.getLabel().equals(LABEL_BUTTON_MAP)) {
					getParent().addView(new TinyMapView(this));
				} else if (c.getLabel().equals(LABEL_BUTTON_GRID)) {
					this.gridOn = !this.gridOn;
				} else if (c.getLabel().equals(LABEL_BUTTON_LOCATION)) {
					int id = FieldManager.getInstance().getLastId();
					FiefDataBean fieldBean = FieldManager.getInstance()
							.getField(id);
					int x = getX(fieldBean.getFief().getX(), fieldBean
							.getFief().getY());
					int y = getY(fieldBean.getFief().getX(), fieldBean
							.getFief().getY());
					x += GRID_WIDTH / 2 - camWidth / 2;
					y += GRID_HEIGHT / 2 - camHeight / 2;
					// Within 40 px of the fief's camera position only a tip is shown, since no
					// glide is needed.
					if (MathUtil.getDistance(camX, camY, x, y) < 40) {
						this.getParent().addView(
								new InfoDialogView(onPlaceTip));
					} else {
						setViewToCity(fieldBean.getFief().getX(), fieldBean
								.getFief().getY());
					}
				} else if (c.getLabel().equals(LABEL_BUTTON_INFO)) {
					fieldInfoOn = !fieldInfoOn;
				} else if (c.getLabel().equals(LABEL_BUTTON_FAVORITE)) {

				} else if (LABEL_BUTTON_SEARCH.equals(c.getLabel())) {
					this.getParent().addView(new SearchView(this));
				}
			}
		} else if (o instanceof MapCityBean || o instanceof SweepBean
				|| o instanceof MapField) {
			if(this.getParent().getCurrentView() instanceof SubView) {
				this.getParent().removeView(this.getParent().getCurrentView());
			}
			if (o instanceof MapCityBean) {
				this.fieldBean = o;
				MapCityBean city = (MapCityBean) o;
				boolean war = isFieldWarSituation(city.getX(),city.getY());
				if(city.getNationId()==Player.getInstance().getBean().getNationId()) {
					getParent().addView(new MyCityInfoView(city,war));
				} else {
					getParent().addView(new OtherNationCityView(city,war));
				}
				
			} else if (o instanceof MapField) {
				this.fieldBean = o;
				// The loading view stays until the defends reply arrives and the handler removes
				// it.
				getParent().addView(new LoadingView());
				GameMIDlet
						.getGameNet()
						.getFactory()
						.battle_viewMapPointDefends(
								((MapField) fieldBean)
										.getX(),
								((MapField) fieldBean)
										.getY());
			}
		}
	}

	/**
	 * Runs the effect script and animations, requests data for marches that have just arrived,
	 * then applies fling or glide motion or counts down to the next data request.
	 */
	protected void update() {
		super.update();
		if(control!=null) {
			control.run();
		}
		cursor.getRoot().update();
		for (int k = 0; marchs != null && k < marchs.length; k++) {
			// Each arrived march's id is recorded, so its target is requested only once.
			if (marchs[k].getEndTime() <= Time.getInstance().currentTimeMills()
					&& !requested.contains(String.valueOf(marchs[k].getId()))) {
				requested.addElement(String.valueOf(marchs[k].getId()));
				requestMapData(marchs[k].getTargetX(), marchs[k].getTargetY());
			}
		}
		marchDisplayer.update();
		for (Enumeration e = anis.elements(); e.hasMoreElements();) {
			Animation ani = (Animation) e.nextElement();
			if (ani.play()) {
				ani.reset();
			}
		}
		if (fire.play()) {
			fire.reset();
		}
		if (pressed) {
			timeCounts++;
		}
		if (speed > 0) {
			camMoveX += MathUtil.getX(speed, angle);
			camMoveY += MathUtil.getY(speed, angle);
			setCamPosition((int) camMoveX, (int) camMoveY);
			if (speed > sticky) {
				speed -= sticky;
			} else {
				speed = 0;
				startRequestTimeCount();
			}
		} else if (request) {
			if (requestTimeCount < requestTime) {
				requestTimeCount++;
			} else {
				request = false;
				// When nothing was painted, endI is still MIN_VALUE, so no request is made.
				if (startI >= 0 && startJ >= 0 && endI >= 0 && endJ >= 0) {
					requestMapData(startI + ((endI - startI) / 2), startJ
							+ ((endJ - startJ) / 2));
				}
			}
		}
	}

	/**
	 * Mutable cell key for the hashtables and vectors; equality covers both coordinates and the
	 * owning view.
	 */
	class Point {
		private int x;

		private int y;

		public Point(int i,int j) {
			this.x = i;
			this.y = j;
		}

		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Point other = (Point) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (x != other.x)
				return false;
			if (y != other.y)
				return false;
			return true;
		}

		/**
		 * Combines the same fields as equals, so equal points share a hash.
		 */
		public int hashCode() {
			final int PRIME = 31;
			int result = 1;
			result = PRIME * result + getOuterType().hashCode();
			result = PRIME * result + x;
			result = PRIME * result + y;
			return result;
		}

		private MapView getOuterType() {
			return MapView.this;
		}

	}

	private FlagView flag = new FlagView();

	/**
	 * Ids of arrived marches, as strings, whose targets have already been requested.
	 */
	private Vector requested = new Vector();

	/**
	 * On-screen cells found by initToPaint, sorted back to front; paint shifts each one and then
	 * restores it.
	 */
	private Vector toPaint = new Vector();

	private int centerI;

	private int centerJ;

	/**
	 * Receives server replies and city nation changes for this view while it is registered.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		public void onBattleViewMapPointDefendsRes(
				SimpleHerosResponse data) {
			// A reply that arrives after another touch has cleared fieldBean is ignored.
			if (fieldBean != null) {
				getParent().removeView(getParent().getCurrentView());

				if (data.get_ok() == 1) {

					if (fieldBean instanceof MapField) {
						MapField field = (MapField) fieldBean;
						boolean war = false;
						// Only field types 7 and 8 check for war at their cell.
						if(field.getType()==7||field.getType()==8) {
							war = isFieldWarSituation(field.getX(),field.getY());
						}
						getParent().addView(
								new FieldResListView(field.getType(), field
										.getX(), field.getY(), data
										.getHeros(),war));
					}

					
				} else {
					getParent().addView(new InfoDialogView(data.get_errorMsg()));
				}

			}
		}

		// Battle points and marches are replaced on each reply; cities and their names are merged
		// into what is already known.
		public void onMapGetMapDataRes(MapDataResponse data) {
			if (data.get_ok() == 1) {
				firePoints.clear();
				if (data.getBattlePoints() != null) {
					for (int i = 0; i < data.getBattlePoints().length; i++) {
						PointBean p = data.getBattlePoints()[i];
						firePoints.put(new Point(p.getX(),p.getY()),p);
					}
				}
				if (data.getCitys() != null) {
					for (int i = 0; i < data.getCitys().length; i++) {
						MapCityBean c = data.getCitys()[i];
						cityBeans.put(new Point(c.getX(),c.getY()), c);
						cityNameMap.put(c, CityInfo
								.getInstance().getName(c.getCityId()));
					}
				}
				marchs = data.getMapMarches();
			}
		}

		@Override
		public void onCityNationUpdate(CityNationUpdate e) {
			// Rebuilds the tiny map's colours after a city changes nation.
			tinyMap.refreshRGB();
		}

	};

}
