/*
 * Renders a minimap: an isometric overview where each known city's area is filled with its
 * nation's colour, capitals carry a short nation label, and the player's fiefs are marked. init
 * sets the view sizes, reads city anchors, cell shapes, colours and labels from properties, loads
 * three animations, and then calls refreshRGB. refreshRGB rebuilds the ARGB pixel buffer and the
 * capital list from Map's city table. paintMap draws the background, the buffer, the labels and
 * the fief markers inside a clip, then restores the caller's clip.
 */
package com.lorlevo.map.object;

import com.common.valueObject.CityNationBean;
import com.common.valueObject.FiefDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TinyMap {

	/**
	 * Size of the rgb buffer and of the drawn minimap; init sets it to 300 or 400 square.
	 */
	public static int VIEW_WIDTH;
	public static int VIEW_HEIGHT;
	
	/**
	 * The full isometric plane is twice the view in each axis; rgb holds only a window of it,
	 * offset by a quarter of the plane.
	 */
	public static int TINY_MAP_WIDTH;
	public static int TINY_MAP_HEIGHT;
	
	/**
	 * Pixel size of one grid cell: the plane spread over 282 cells, e.g. 800/282 ≈ 2.84 for the
	 * larger view.
	 */
	private double GRID_WIDTH;
	private double GRID_HEIGHT;
	
	private int rgb[];
	/**
	 * Nation ids at or above this value are reduced by it before indexing colors and flags, which
	 * hold MAX_NATIONID-1 entries each.
	 */
	public static int MAX_NATIONID=14;
	private int colors[];
	private String flags[]=new String[MAX_NATIONID-1];
	
	private Animation bgAni;
	
	private Animation myLocationAni;
	private Animation myCityAni;
	
	private Font font;
	
	private Vector flagCitys=new Vector();
	
	/**
	 * cityLocations[k] is the (x,y) grid anchor for city shape k; points[k] lists the grid offsets
	 * that make up its area.
	 */
	private int[][] cityLocations;
	private int[][][] points;
	
	private void fillCity(int color, int[] rgb,final int index,final int baseX,final int baseY){
		for(int i=0;i<this.points[index].length;i++){
			// Each offset cell becomes a rectangle one pixel larger than the cell, so adjacent
			// cells meet after rounding. Positions are shifted by the quarter-plane offset into
			// buffer coordinates.
			fillData(color, rgb, getX(this.points[index][i][0]+baseX,this.points[index][i][1]+baseY)-getMapDataX(), getY(this.points[index][i][0]+baseX,this.points[index][i][1]+baseY)-getMapDataY(),(int)GRID_WIDTH+1,(int)GRID_HEIGHT+1);
		}
	}

	private void fillData(int color, int[] rgb, int x, int y, int w, int h) {
		// Rectangles starting left of or above the buffer are skipped whole. The cursor check
		// keeps each pixel inside its row and inside the whole buffer.
		if(x>=0&&y>=0){
			for(int i=0;i<w;i++){
				for(int j=0;j<h;j++){
					// Row-major index; e.g. VIEW_WIDTH 400 with column 10 and row 2 gives 810.
					int cursor=i+x+(j+y)*VIEW_WIDTH;
					if(i+x<VIEW_WIDTH&&cursor>=0&&cursor<rgb.length){
						rgb[cursor]=color;
					}
				}
			}
		}
	}
	
	/**
	 * Offset of the buffer inside the plane: a quarter of the plane, which is half the view, e.g.
	 * 200 for a 400 view.
	 */
	private int getMapDataX(){
		return TINY_MAP_WIDTH/4;
	}
	
	private int getMapDataY(){
		return TINY_MAP_HEIGHT/4;
	}
	
	/**
	 * Isometric projection: a larger x moves right and a larger y moves left, while both move
	 * down. Cell (0,0) sits half a cell left of the plane's horizontal centre.
	 */
	private int getX(int gridX, int gridY){
		return (int)(TINY_MAP_WIDTH/2+(gridX-gridY)*(GRID_WIDTH/2.0)-GRID_WIDTH/2.0);
	}
	
	private int getY(int gridX, int gridY){
		return (int)((gridX+gridY)*(GRID_HEIGHT/2.0));
	}

	public void init(Hashtable resources){
		this.font=Font.getDefaultFont();
		if(GameMIDlet.isMinMachineType){
			VIEW_WIDTH=300;
			VIEW_HEIGHT=300;
		}else{
			VIEW_WIDTH=400;
			VIEW_HEIGHT=400;
		}
		TINY_MAP_WIDTH=VIEW_WIDTH*2;
		TINY_MAP_HEIGHT=VIEW_HEIGHT*2;
		
		// 282 is the same grid span that refreshRGB's loops cover.
		GRID_WIDTH=(TINY_MAP_WIDTH)/282.0;
		GRID_HEIGHT=(TINY_MAP_HEIGHT)/282.0;
		
		rgb=new int[VIEW_WIDTH*VIEW_HEIGHT];
		try {
			Properties properties=Properties.create(GameMIDlet.getPropertiesPath()+"properties_tiny_map.properties","utf-8");
			Properties languageProperties=Properties.create(GameMIDlet.getLanguagePath()+"language_tiny_map.properties","utf-8");
			
			int size=Integer.parseInt(properties.getProperties("城市数量"));
			
			this.cityLocations=new int[size][2];
			for(int i=0;i<this.cityLocations.length;i++){
				// Each coordinate entry is "x,y"; extra values are ignored and missing ones stay
				// 0.
				String[] s=TextUtil.split(properties.getProperties("城市坐标."+i),",");
				for(int j=0;j<s.length&&j<this.cityLocations[i].length;j++){
					this.cityLocations[i][j]=Integer.parseInt(s[j]);
				}
			}
			
			this.points=new int[size][][];
			for(int i=0;i<this.points.length;i++){
				// A range entry is "|"-separated "x,y" pairs, and each pair must hold two numbers.
				String[] s=TextUtil.split(properties.getProperties("城市范围."+i), "|");
				this.points[i]=new int[s.length][2];
				for(int j=0;j<this.points[i].length;j++){
					String[] r=TextUtil.split(s[j], ",");
					for(int k=0;k<this.points[i][j].length;k++){
						this.points[i][j][k]=Integer.parseInt(r[k]);
					}
				}
			}
			
			this.colors=new int[MAX_NATIONID-1];
			for(int i=0;i<this.colors.length;i++){
				// Colours are hex strings; refreshRGB adds the alpha byte.
				this.colors[i]=Integer.parseInt(properties.getProperties("颜色.1."+i),16);
			}
			
			for(int i=0;i<this.flags.length;i++){
				this.flags[i]=languageProperties.getProperties("简称."+i);
			}
			
			AnimationGroupData ani=Load.getInstance().getAni(GameMIDlet.getGroupPath()+"map.bin");
			this.bgAni = new Animation(ani.getAnimationIndex("缩略图"),ani,resources);
			LoadUtil.loadAnimationResources(this.bgAni, resources);
			
			this.myCityAni = new Animation(ani.getAnimationIndex("我的城市"),ani,resources);
			LoadUtil.loadAnimationResources(this.myCityAni, resources);
			
			this.myLocationAni = new Animation(ani.getAnimationIndex("所在城市"),ani,resources);
			LoadUtil.loadAnimationResources(this.myLocationAni, resources);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		refreshRGB();
	}

	public void paintMap(Graphics g, int tinyMapX, int tinyMapY, int screenX,
			int screenY, int screenWidth, int screenHeight) {
		int prvClipX=g.getClipX();
		int prvClipY=g.getClipY();
		int prvClipWidth=g.getClipWidth();
		int prvClipHeight=g.getClipHeight();
		g.setClip(screenX, screenY, screenWidth, screenHeight);
		// The map is shifted so that tinyMapX/tinyMapY appear at screenX/screenY, and the clip
		// confines drawing to the window.
		int curentX=screenX-tinyMapX;
		int currentY=screenY-tinyMapY;
		
		this.bgAni.paint(g, curentX, currentY, 0);
		// Alpha processing is on, so pixels cleared to 0 let the background animation show
		// through.
		g.drawRGB(rgb, 0, VIEW_WIDTH, curentX, currentY, VIEW_WIDTH, VIEW_HEIGHT, true);
		
		g.setFont(font);
		for(int  i=0;i<this.flagCitys.size();i++){
			CityNationBean nation=(CityNationBean)this.flagCitys.elementAt(i);
			int x=(int)(getX(nation.getX(), nation.getY())+curentX-this.getMapDataX()+GRID_WIDTH/2.0);
			// The label is centred on the cell horizontally, and the text is centred vertically by
			// half the font height.
			int y=(int)(getY(nation.getX(), nation.getY())+currentY-this.getMapDataY()+GRID_HEIGHT/2.0-font.getHeight()/2);
			int nationId=nation.getNationId();
			if(nationId>=MAX_NATIONID)
				nationId=nation.getNationId()-MAX_NATIONID;
			
			TextUtil.paintWithBorder(g, this.flags[nationId], x, y, Graphics.HCENTER | Graphics.TOP, 0xffffff, 0);
		}
		
		FiefDataBean[] fields=FieldManager.getInstance().getFields();
		for(int i=0;i<fields.length;i++){
			int x=(int)(getX(fields[i].getFief().getX(),fields[i].getFief().getY())+curentX-this.getMapDataX()+GRID_WIDTH/2.0);
			int y=(int)(getY(fields[i].getFief().getX(),fields[i].getFief().getY())+currentY-this.getMapDataY()+GRID_HEIGHT/2.0);
			// The fief whose id matches the last-used id gets the location marker; all others get
			// the city marker.
			if(fields[i].getFief().getFiefId()==FieldManager.getInstance().getLastId()){
				this.myLocationAni.paint(g, x, y, 0);
			}else{
				this.myCityAni.paint(g,x,y,0);
			}	
		}
		g.setClip(prvClipX, prvClipY, prvClipWidth, prvClipHeight);
	}
	
	public void refreshRGB(){
		// The capital list is rebuilt from scratch, so call this again after Map's table changes.
		flagCitys.removeAllElements();
		Map map=Map.getInstance();
			int width;
			int height;
			
				width=282;
				height=282;
			
			// Clears the whole buffer to 0, which draws as fully transparent.
			fillData(0, this.rgb, 0, 0, VIEW_WIDTH,VIEW_HEIGHT);
			
			// Walks a lattice with a step of 10 over the 282×282 grid and tries every shape anchor
			// at each lattice offset. For example, anchor (3,4) probes (3,4), (13,4) and so on, so
			// the shape pattern repeats every 10 cells.
			for(int i=0;i<width;i+=10){
				for(int j=0;j<height;j+=10){
					for (int k = 0; k < this.cityLocations.length; k++) {
						CityNationBean nation=map.getCityNactionBean(this.cityLocations[k][0]+i, this.cityLocations[k][1]+j);
						if(nation!=null){
							int nationId=nation.getNationId();
							if(nationId>=MAX_NATIONID){
								nationId=nation.getNationId()-MAX_NATIONID;
							}
							int color=colors[nationId];
							// Only nation 0 keeps its colour exactly as parsed; every other nation
							// gets a full alpha byte so it draws opaque.
							if(nationId!=0)
								color=0xff000000|color;

							// Capitals are collected so that paintMap can label them.
							if(nation.isCapital()){
								this.flagCitys.addElement(nation);
							}
							fillCity(color, rgb,k,i+this.cityLocations[k][0],j+this.cityLocations[k][1]);
						}
					}
				}
			}
	}
}
