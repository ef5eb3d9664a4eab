/*
 * Shows one fief as a scrollable field of buildings and ports drawn over a background animation,
 * and routes taps, drags and server events to them. init builds every building, port, cursor and
 * text from the fief bean and resource files, then loadResources, update and paint work on those
 * arrays each frame. A camera offset (camX, camY), clamped by setCamX and setCamY, turns world
 * coordinates into screen coordinates for drawing and for hit tests. The anonymous
 * ClientEventHandler is registered in init and removed in release. While registered, it rebuilds
 * single buildings on BuildingUpdate events and turns server responses into dialogs or view
 * changes.
 */
package com.lorlevo.building.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.hero.HireHerosResponse;
import com.common.events.BuildingUpdate;
import com.common.events.FiefDataUpdate;
import com.common.events.PlayerInfoUpdate;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildingType;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.building.object.Building;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.building.object.FieldInfoUtil;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.building.view.display.BuildingInfoDisplay;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.hero.view.HeroIncludingView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.main.view.MainView;
import com.lorlevo.map.view.MapView;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.practise.object.PractiseManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.effect.DynamicEffectPlayer;
import com.lorlevo.util.effect.EffectScriptControl;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class FieldView extends MainView implements DynamicEffectPlayer
{
	/**
	 * Component label used both to find the build-queue text component in init and to recognise
	 * that component in getText.
	 */
	private final String LABEL_TEXT_BUILD_QUEUE = "建筑队列";
    /**
     * Label of the map button; init and onPlayerInfoUpdate show it only at player level 10 or
     * above, and touchAction matches it to open the map.
     */
    private final String LABEL_BUTTON_MAP = "地图";
	
	/**
	 * 封地被毁提示语
	 */
	private String fiefDestoryTipFormat;
	/**
	 * 进入当前封地提示提示语
	 */
	private String enterCurFiefTmp;
	/**
	 * 拆除成功提示语
	 */
	private String destorySuccessTip;
	/**
	 * 建筑队列增加成功提示语
	 */
	private String addLimitOKTip;
	/**
	 * 欢迎语
	 */
	private String loginSuccess;
	
	/**
	 * Last build count and queue size seen by getText, kept so the "count/size" string is rebuilt
	 * only when one of them changes.
	 */
	private int buildNum;
	private int buildSize; 
	private String buildQueue;
	
	
	/**
	 * Cursor UIs loaded in init; the hall cursor is drawn when the hall is selected, the building
	 * cursor for any other selected building.
	 */
	private UI hallCursorUI;
	private Component hallCursor;
	private UI buildingCursorUI;
	private Component buildingCursor;
	
	private Animation bg;

	private AnimationGroupData data;
	
	private FunctionBuilding[] buildings;	
	private PortBuilding[] ports;
	private FunctionBuilding hall;
	
	/**
	 * Drag state: where the pointer and camera were at press time, so pointerDragged can pan
	 * relative to that point.
	 */
	private int pressedCamX;
	private int pressedCamY;
	private int pressedX;
	private int pressedY;
	private boolean pressed;
	/**
	 * Camera offset in background pixels; a screen point (x, y) is world point (x + camX, y +
	 * camY).
	 */
	private int camX;
	private int camY;
	/**
	 * Viewport size, set from the halfWidth and halfHeight passed to init; used for clamping,
	 * culling and centring award popups.
	 */
	private int camWidth;
	private int camHeight;
	private Building selection;
	
	/**
	 * 特效脚本控制器
	 */
	private EffectScriptControl control;
	
	/**
	 * Receives server events while this view is registered with EventHandlerManager, from init
	 * until release.
	 */
	private ClientEventHandler handler = new ClientEventHandler() 
	{
		// Removes the top view, which after the item purchase flow in buildErrorResponseHandle is
		// the LoadingView, then shows the success text or the server error.
		public void onBuildingAddBuildingLimitRes(CommonResponse response)
        {
        	FieldView.this.getParent().removeView(FieldView.this.getParent().getCurrentView());
        	if(response.get_ok() == 1)
        	{
        		FieldView.this.getParent().addView(new InfoDialogView(addLimitOKTip));        		
        	}
        	else
        	{
        		FieldView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
        	}
        }
        
        // Each building-action response first pops back to this view, closing any dialogs opened
        // above it, and reports only failures, except destroy, which also reports success.
        public void onBuildingCancleBuildingRes(CommonResponse response)
        {
        	FieldView.this.getParent().backToView(FieldView.class);
        	if(response.get_ok() != 1)
        	{
        		FieldView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
        	}
        }
        
        public void onBuildingDestroyBuildingRes(CommonResponse response)
        {
        	FieldView.this.getParent().backToView(FieldView.class);
        	if(response.get_ok() != 1)
        	{
        		FieldView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
        	}
        	else
        	{
	        	FieldView.this.getParent().addView(new InfoDialogView(destorySuccessTip));
        	}
        }
        
        // Failures go through buildErrorResponseHandle, so error code 30 can lead into the
        // queue-extension flow instead of a plain message.
        public void onBuildingDestructBuildingRes(CommonResponse response)
        {
        	FieldView.this.getParent().backToView(FieldView.class);        	
        	if(response.get_ok() != 1)
        	{
        		buildErrorResponseHandle(response);
        	}
        }
        
        public void onBuildingNewBuildingRes(CommonResponse response)
        {
        	FieldView.this.getParent().backToView(FieldView.class);        	
        	if(response.get_ok() != 1)
        	{
        		buildErrorResponseHandle(response);
        	}
        }

		// Replaces the matching building object in place, so the y-sorted order from init is kept
		// and the new object gets a fresh loadResources call.
		public void onBuildingUpdate(BuildingUpdate event)
		{
			// Events for other fiefs are ignored, since several fiefs can send updates while only
			// one is on screen.
			if(field.getFief().getFiefId() != event.getFiefId())
			{
				return;
			}
			
			// Buildings are matched by position, not by array index, because init reorders the
			// array by y.
			for(int i = 0; i < buildings.length; i++)
			{
				if(buildings[i].getBean().getPosition() == event.getBuilding().getPosition()) 
				{
					 //建筑物开始建造和建造完成后的音乐
					if(buildings[i].getBean().getStatus() == 0 && event.getBuilding().getStatus() == 3)
					{
						MediaManager.getInstance().playSound(3);							
					}
					else if(buildings[i].getBean().getStatus() == 3 && event.getBuilding().getStatus() == 0
							&& buildings[i].getBean().getLevel() < event.getBuilding().getLevel())
					{							
							MediaManager.getInstance().playSound(4);														
					}		
					
					BuildingType buildingType = BuildingTypeManager.getInstance().getType(event.getBuilding().getType());					
					// The new FunctionBuilding is built from both the old bean and the event's
					// bean, so the old state is still there when the replacement is built.
					buildings[i] = new FunctionBuilding(
							buildings[i].getBean(), 
							field.getFief().getFiefId(), 
							buildingType,
							event.getBuilding(),
							data,
							getImages());
					buildings[i].loadResources(getImages());
				
					// Keeps hall pointing at the current object; otherwise paint would compare
					// selection and pass display data against a discarded instance.
					if(buildings[i].getBean().getType() == 1)
					{
						hall = buildings[i];
					}
					
					return;
				}
			}
        }
        
        public void onBuildingUpgradeBuildingRes(CommonResponse response)
        {
        	FieldView.this.getParent().backToView(FieldView.class);        	
        	if(response.get_ok() != 1)
        	{
        		buildErrorResponseHandle(response);
        	}            	
        }
        
        // Update type 3 for the fief on screen clears the whole view stack and reopens the fief
        // returned by getFirstId, then shows the tip with ${name} replaced by the lost fief's
        // name.
        public void onFiefDataUpdate(FiefDataUpdate event)
        {
        	if(event.getUpdateType() == 3 
        			&& event.getFiefData().getFief().getFiefId() == field.getFief().getFiefId())
        	{
        		getParent().removeAll();
        		getParent().addView(new FieldView(FieldManager.getInstance().getField(FieldManager.getInstance().getFirstId())));
        		
        		String str = TextUtil.replace(
    				fiefDestoryTipFormat,	
    				"${name}",
    				event.getFiefData().getFief().getFiefName());
        		
        		getParent().addView(new InfoDialogView(str)); 
        	}
        }
        
        // Pops the top view, then opens the hero list with the response's seconds and heroes, or
        // shows the error text.
        public void onHeroGetHireHerosRes(HireHerosResponse response)
        {
        	getParent().removeView(getParent().getCurrentView());
        	if(response.get_ok() == 1)
        	{        		
        		getParent().addView(new HeroIncludingView(response.getSeconds(), field, response.getHeros()));
        	}
        	else
        	{
        		getParent().addView(new InfoDialogView(response.get_errorMsg()));
        	}
        }
        
        // Rechecks the level-10 rule for the map button whenever player info changes.
        public void onPlayerInfoUpdate(PlayerInfoUpdate event)
        {
        	getUI().getComponent(LABEL_BUTTON_MAP).setVisiable(
            		Player.getInstance().getBean().getLevel() >= 10);
        }
	};
	
	/**
	 * The bean is stored in the inherited field; buildings are not created until init runs.
	 */
	public FieldView(FiefDataBean field)
	{
		super(field, "main_field.bin");
		this.field = field;
	}
	
	/**
	 * Code 30 opens a confirm dialog showing the server text. Confirming lists the build items,
	 * and choosing one replaces the list with a LoadingView and sends building_addBuildingLimit
	 * for this fief. The answer arrives in onBuildingAddBuildingLimitRes.
	 */
	private void buildErrorResponseHandle(final CommonResponse response)
    {
		if(response.get_ok() == 30)
    	{
    		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() 
    		{
				public void confirmAction(ConfirmDialogView view)
				{    					
					FieldView.this.getParent().addView(
							new com.lorlevo.item.view.ItemListView(
									ItemTypeManager.getInstance().getBuildItems()) {  					
						public void action(ItemType itemType)
						{
							getParent().removeView(getParent().getCurrentView());
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().building_addBuildingLimit(FieldView.this.field.getFief().getFiefId());
						}
						});
				}

				public String getTip()
				{
					return response.get_errorMsg();
				}
			}));
    	}
    	else
    	{
    		getParent().addView(new InfoDialogView(response.get_errorMsg()));
    	}
    }
	
	/**
	 * Building type to open as soon as buildings exist; -1 means none, and only type 4 is acted
	 * on.
	 */
	private int initOpenBuilding = -1;
	public FieldView(FiefDataBean field , int openBuilding)
	{
		super(field, "main_field.bin");
		this.field = field;
		this.initOpenBuilding = openBuilding;
	}
	
	/**
	 * If init has not yet created buildings, the value is only stored and init opens the building
	 * later. Otherwise the first building of type 4 in array order is opened and the request is
	 * cleared.
	 */
	public void addAcademyView(int openBuilding){
		this.initOpenBuilding = openBuilding;
		if(buildings==null){
			return;
		}
		
		for (int i = 0; i < buildings.length; i++)
		{
			if(initOpenBuilding == 4){
				if(buildings[i].getBean().getType() == initOpenBuilding){
					buildings[i].open(getParent());
					initOpenBuilding = -1;
					break;
				}
			}
			
		}
	}
	
	/**
	 * Clamps the camera to the background width. For example, with a background of 800 and a
	 * viewport of 240, a request of -10 becomes 0 and 700 becomes 560. A viewport at least as wide
	 * as the background is centred with a negative offset: a background of 200 and a viewport of
	 * 240 give -20.
	 */
	private void setCamX(int camX)
	{
		int bgWidth = bg.getWidth(0);
		if(camWidth >= bgWidth)
		{
			this.camX = (bgWidth - camWidth) / 2;
		}
		else
		{
			if(camX < 0)
			{
				this.camX = 0;
			}
			else if(camX + camWidth > bgWidth)
			{
				this.camX = bgWidth - camWidth;
			}
			else
			{	
				this.camX = camX;
			}
		}
	}
	
	/**
	 * Same clamping as setCamX, applied to the background height.
	 */
	private void setCamY(int camY)
	{
		int bgHeight = bg.getHeight(0);
		if(camHeight >= bgHeight)
		{
			this.camY = (bgHeight - camHeight) / 2;
		}
		else
		{
			if(camY < 0)
			{
				this.camY = 0;
			}
			else if(camY + camHeight > bgHeight)
			{
				this.camY = bgHeight - camHeight;
			}
			else
			{	
				this.camY = camY;
			}
		}
	}
	
	public int getCamX()
	{
		return camX;
	}
	public int getCamY()
	{
		return camY;
	}
	
	/**
	 * Compares against the id that init stores through setLastId. Any other fief replaces the
	 * whole view stack with a new FieldView; the current one just shows a tip.
	 */
	public void enterTo(FiefDataBean fief) {	
		if(fief.getFief().getFiefId() != FieldManager.getInstance().getLastId()){
			getParent().removeAll();
			getParent().addView(new FieldView(fief));
		}else{
			getParent().addView(new InfoDialogView(enterCurFiefTmp));
		}
	}
		
	/**
	 * Converts a world x coordinate to screen space using the current camera.
	 */
	public int getX(int x)
	{
		return x - camX;
	}
	public int getY(int y)
	{
		return y - camY;
	}
	/**
	 * Components from the superclass take priority. Otherwise buildings, then ports, are tested,
	 * and the first hit in array order is returned. For buildings that is ascending y after init's
	 * sort.
	 */
	protected Object getTouchOn(int x, int y)
	{
		Object touch = super.getTouchOn(x, y);
		if(touch == null)
		{
			for(int i = 0; i < buildings.length; i++)
			{
				touch = buildings[i];
				int w = buildings[i].getWidth();
				int h = buildings[i].getHeight();
				// dx is the distance from the touch, in world space, to the centre of the
				// building's box, whose corner is bean position plus left/top. A 60-wide building
				// at x=100 with left 0 and camX 0 is hit for touches with x from 101 to 159.
				int dx = x + camX - buildings[i].getBean().getX() - buildings[i].getLeft() - w / 2;
				int dy = y + camY - buildings[i].getBean().getY() - buildings[i].getTop() - h / 2;
				
				if(Math.abs(dx) < w / 2 
					&& Math.abs(dy) < h / 2)
				{
					return touch;
				}
			}
			for(int i = 0; i < ports.length; i++)
			{
				touch = ports[i];
				int w = ports[i].getWidth();
				int h = ports[i].getHeight();
				// Ports use getX/getY rather than bean coordinates, and the centre is moved to
				// screen space instead of moving the touch to world space; the test is the same.
				int ex = ports[i].getX() + ports[i].getLeft() + w / 2 - camX;
				int ey = ports[i].getY() + ports[i].getTop() + h / 2 - camY;
				
				if(Math.abs(ex - x) < w / 2 
					&& Math.abs(ey - y) < h / 2)
				{
					return touch;
				}
			}
			return null;
		}
		return touch;
	}
	/**
	 * Returns the first port of the given type, or null if none matches or ports do not exist yet.
	 */
	public PortBuilding getGuidePortBuilding(int portType)
	{
		if(ports != null)
		{
			for(int i = 0; i < ports.length; i++)
			{
				if(ports[i].getType() == portType)
				{
					return ports[i];
				}
			}
		}
		return null;
	}
	/**
	 * Collects buildings that match type, level and status exactly, then returns the one with the
	 * lowest position, or null when none match.
	 */
	public FunctionBuilding getQuestGuideBuilding(int type, int level, int status)
	{		
		Vector v = new Vector();
		for(int i = 0; i < buildings.length; i++)
		{
			if(buildings[i].getBean().getType() == type
					&& buildings[i].getBean().getLevel() == level
					&& buildings[i].getBean().getStatus() == status)
			{
				v.addElement(buildings[i]);
			}
		}
		
		if(v.size() > 0)
		{
			FunctionBuilding ret = (FunctionBuilding) v.firstElement();
			for(int i = 1; i < v.size(); i++)
			{
				if(ret.getBean().getPosition() > ((FunctionBuilding) v.elementAt(i)).getBean().getPosition())
				{
					ret = ((FunctionBuilding) v.elementAt(i));
				}
			}
			return ret;
		}
		return null;
	}
		
	/**
	 * The whole loading block sits in a try, so an exception is printed and later fields such as
	 * ports, bg or the camera size stay unset.
	 */
	protected void init(UI ui, Hashtable imageNames, int halfWidth, int halfHeight)
	{	
		// Records this fief as the last one entered, which enterTo compares against.
		FieldManager.getInstance().setLastId(field.getFief().getFiefId());
		((TextComponent) ui.getComponent(LABEL_TEXT_BUILD_QUEUE)).setModel(this);
		
		// The text model is attached before super.init, so the build-queue label can already ask
		// getText during the superclass setup.
		super.init(ui, imageNames, halfWidth, halfHeight);		
		
		ui.getComponent(LABEL_BUTTON_MAP).setVisiable(
        		Player.getInstance().getBean().getLevel() >= 10);		
		
		MapView.initMapData();
		// Registers the handler; release removes it, so each init should be matched by a release.
		EventHandlerManager.getInstance().addHandler(handler);
	
		try
		{
		hallCursorUI = new UI(GameMIDlet.getUiPath() + "hall_cursor.bin", imageNames, PixelFontUtil.getBuffer());
		hallCursor = hallCursorUI.getRoot();
		
		buildingCursorUI = new UI(GameMIDlet.getUiPath() + "building_cursor.bin", imageNames, PixelFontUtil.getBuffer());
		buildingCursor = buildingCursorUI.getRoot();	

		// Texts come from the language-specific properties files and are used later in tips,
		// dialogs and the welcome message.
		loginSuccess = Properties.create(GameMIDlet.getLanguagePath() + "ui_login.properties", "utf-8").getProperties("登陆欢迎语"); 
		Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui-building.properties", "utf-8");	
		addLimitOKTip = p.getProperties("建筑队列增加成功");
		destorySuccessTip = p.getProperties("building_delete.拆除成功"); 
		fiefDestoryTipFormat = p.getProperties("封地被毁");
		enterCurFiefTmp = p.getProperties("进入当前所在封地提示");
		
		data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "building.bin");
		bg = new Animation(
				data.getAnimationIndex(BuildingInfo.getInstance().getBGAnimationName()), 
				data, 
				imageNames);
		
		// Builds one FunctionBuilding for each bean, in the server's order.
		int len = field.getBuildings().length;
		buildings = new FunctionBuilding[len];
		for(int i = 0; i < len; i++)
		{
			BuildingBean buildingBean = field.getBuildings()[i];
			BuildingType type = BuildingTypeManager.getInstance().getType(buildingBean.getType());
			
			buildings[i] = new FunctionBuilding(
					field.getFief().getFiefId(),
					type,
					buildingBean, 
					data,
					imageNames);	
			
			// A pending type-4 open request from the two-argument constructor or addAcademyView is
			// served here and then cleared, so it fires once.
			if(initOpenBuilding == 4){
				if(buildings[i].getBean().getType() == initOpenBuilding){
					buildings[i].open(getParent());
					initOpenBuilding = -1;
				}
			}
			
			if(buildings[i].getBean().getType() == 1)
			{
				hall = buildings[i];
			}			
		}		
		// The starting selection is the seventh building in server order, taken before the sort
		// below moves entries.
		selection = buildings[6];
		
		// Five ports are created, each from index i and the building properties.
		ports = new PortBuilding[5];
		for(int i = 0; i < ports.length; i++)
		{
			ports[i] = new PortBuilding(
					p, 
					field.getFief().getFiefId(), 
					i, 
					data, 
					imageNames);
		}	
		
		// 按纵坐标排序，保证绘制时的遮挡顺序
		for(int j = 0; j < buildings.length; j++)
		{
			for(int i = j + 1; i < buildings.length; i++)
			{				
				if(buildings[j].getBean().getY() > buildings[i].getBean().getY())
				{
					FunctionBuilding tmp = buildings[j];
					buildings[j] = buildings[i];
					buildings[i] = tmp;
				}
			}
		}
		
		
		// The effect script is loaded only when the device is not the minimal type; control stays
		// null otherwise, and every use checks for that.
		if(!GameMIDlet.isMinMachineType)
		{
			AnimationGroupData effectData = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "effect.bin");
			control = new EffectScriptControl(Properties.readFile(GameMIDlet.getScriptPath() + "field_script.txt", "utf-8"), this, effectData, imageNames);
		}		

		this.camWidth = halfWidth;
		this.camHeight = halfHeight;
		
		// The camera starts centred on the background, without going through the clamping setters.
		camX = (bg.getWidth(0) - camWidth) / 2;
		camY = (bg.getHeight(0) - camHeight) / 2;
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public boolean isFullScreen()
	{
		return true;
	}
	/**
	 * Loads images for the effect script, ports, buildings, background and both cursors before the
	 * superclass resources.
	 */
	protected void loadResources()
	{
		if(control != null)
		{
			control.loadResources(getImages());
		}
		
		PractiseManager.getInstance().getPlayerBean();
		
		for(int i = 0; i < ports.length; i++)
		{			
			ports[i].loadResources(getImages());
		}
		for(int i = 0; i < buildings.length; i++)
		{					
			buildings[i].loadResources(getImages());
		}
		LoadUtil.loadAnimationResources(bg, getImages());
		LoadUtil.LoadUIResources(buildingCursorUI, getImages());
		LoadUtil.LoadUIResources(hallCursorUI, getImages());
		
		super.loadResources();	
	}
	/**
	 * Clears to black, draws the background at minus the camera offset, then ports, then buildings
	 * in ascending y order, so buildings further down the field cover those above them. Cursors,
	 * effects and the superclass overlay follow.
	 */
	protected void paint(Graphics g)
	{
		g.setColor(0);
		g.fillRect(0, 0, getScreenWidth(), getScreenHeight());	
		
		bg.paint(g, -camX, -camY, 0);
		
		for(int i = 0; i < ports.length; i++)
		{
			int x = ports[i].getX() + ports[i].getLeft();
			int y = ports[i].getY()  + ports[i].getTop();
			int w = ports[i].getWidth();
			int h = ports[i].getHeight();
			// Culling test: the box is drawn only if its centre is closer to the viewport centre
			// than half their summed sizes on both axes. For example, w=60 and camWidth=240 draw
			// it while the centre gap is under 150.
			if(Math.abs(x + w / 2 - camX - camWidth / 2) < (w / 2 + camWidth / 2)
					&& Math.abs(y + h / 2 - camY - camHeight / 2) < (h / 2 + camHeight / 2))
			{
				int portX = ports[i].getX() - camX;
				int portY = ports[i].getY() - camY;
				ports[i].paint(g, portX, portY);
				
				BuildingInfoDisplay display = ports[i].getDisplay();
				if(display != null)
				{
				    // On the minimal device type the port info is moved by left/top plus an eighth
				    // of the port size; otherwise it is drawn at the port origin.
				    if(GameMIDlet.isMinMachineType)
                    {
				        display.paint(g, portX + ports[i].getLeft() + w/8, portY + ports[i].getTop() + h/8,hall);
                    }
				    else
				    {
				        display.paint(g, portX, portY,hall);
				    }
				}
			}
		}
		for(int i = 0; i < buildings.length; i++)
		{					
			int x = buildings[i].getBean().getX() + buildings[i].getLeft() ;
			int y = buildings[i].getBean().getY()  + buildings[i].getTop();
			int w = buildings[i].getWidth();
			int h = buildings[i].getHeight();
			if(Math.abs(x + w / 2 - camX - camWidth / 2) < (w / 2 + camWidth / 2)
					&& Math.abs(y + h / 2 - camY - camHeight / 2) < (h / 2 + camHeight / 2))
			{
				int bx = buildings[i].getBean().getX() - camX;
				int by = buildings[i].getBean().getY() - camY;				
				buildings[i].paint(g, bx, by);
				
				BuildingInfoDisplay display = buildings[i].getDisplay();
				if(display != null)
				{					
					display.paint(g, bx, by, hall);
				}
			}
		}
	
		// The cursor is drawn at the selected building's bean origin; only FunctionBuilding
		// selections get a cursor.
		if(selection instanceof FunctionBuilding)
		{
			FunctionBuilding building = ((FunctionBuilding) selection);
			int bx = building.getBean().getX() - camX ;
			int by = building.getBean().getY() - camY;
			if(selection == hall)
			{
				hallCursor.paint(g, bx, by);
			}
			else
			{
				buildingCursor.paint(g, bx, by);
			}
		}
		else if(selection instanceof PortBuilding)
		{
			PortBuilding port = (PortBuilding) selection;
			int px = port.getX() - camX;
			int py = port.getY() - camY;
			
		}
		
		// Effects are painted after the buildings and cursor, and before the superclass overlay.
		if(control != null)
		{
			control.paint(g);
		}
		
		super.paint(g);
	}
	/**
	 * While a press is active, the camera moves against the finger: pressing at x=100 with camX=50
	 * and dragging to x=80 asks setCamX for 70.
	 */
	protected void pointerDragged(int x, int y)
	{		
		super.pointerDragged(x, y);		
		if(pressed)
		{
			setCamX(pressedCamX + (pressedX - x));
			setCamY(pressedCamY + (pressedY - y));
		}
	}
	/**
	 * A touch on a non-Building object, such as a component, does not start a drag. A touch on a
	 * building or on empty ground selects it or clears the selection and records the drag origin.
	 */
	protected void pointerPressed(int x, int y)
	{
		super.pointerPressed(x, y);
		Object touch = getTouchOn(x, y);
		if(touch != null && !(touch instanceof Building))		
		{
			return;
		}
		
		if(touch == null)
		{
			selection = null;
		}
		else
		{
			selection = (Building) touch;
		}	
		this.pressedX = x;
		this.pressedY = y;
		this.pressedCamX = camX;
		this.pressedCamY = camY;
		pressed = true;
	}
	/**
	 * Releasing ends the drag and clears the selection, so the cursor shows only while the finger
	 * is down.
	 */
	protected void pointerReleased(int x, int y)
	{
		super.pointerReleased(x, y);
		if(pressed)
		{
			pressed = false;		
			selection = null;
		}
	}
	
	/**
	 * Buildings and ports open their own views. The map button removes this view, plays sound 13
	 * and opens the map at the fief's coordinates.
	 */
	protected void touchAction(Object touch)
	{
		super.touchAction(touch);
		if(touch instanceof Building)
		{
			((Building) touch).open(getParent());
		}
		else if(touch instanceof ButtonComponent)
		{
			ButtonComponent button = (ButtonComponent) touch;
			if(button.getLabel() != null)
			{
				if(button.getLabel().equals(LABEL_BUTTON_MAP))
				{
					getParent().removeView(this);
					MediaManager.getInstance().playSound(13);
					getParent().addView(new MapView(field, field.getFief().getX(), field.getFief().getY()));
				}
			}
		}
	}
	public void release()
	{	
		super.release();
		// Unregisters the handler so events stop reaching this view after it is removed.
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	/**
	 * Advances every building and then the effect script once per frame.
	 */
	protected void update()
	{
		super.update();
		
		for(int i = 0; i < buildings.length; i++)
		{
			buildings[i].update();
		}
		if(control != null)
		{
			control.run();
		}
	}
	
	/**
	 * For the build-queue label, returns "count/size", for example "2/3", rebuilding the string
	 * only on change. Before the first change from 0/0 the cached string is null. All other labels
	 * go to the superclass.
	 */
	public String getText(TextComponent text)
	{
		String ret = null;
		if(text.getLabel().equals(LABEL_TEXT_BUILD_QUEUE))
		{
			FiefDataBean fief = getCurrentField();
			
			int currentBuildNum = FieldInfoUtil.getCurrentBuildNum(fief);
			int currentBuildSize = FieldInfoUtil.getBuildQueueSize(fief);			
			if(buildNum != currentBuildNum || buildSize != currentBuildSize)
			{
				buildNum = currentBuildNum;
				buildSize = currentBuildSize;
				buildQueue = new StringBuffer(String.valueOf(buildNum)).append("/").append(buildSize).toString();
			}
			ret = buildQueue;
		}
		else
		{
			ret = super.getText(text);
		}
		
		return ret;
	}
	
	// 欢迎语
	public void welcome(String serverName){
		// A null or empty server name skips the welcome entirely.
		if(serverName==null || "".equals(serverName)){
			return;
		}
		// The ${server.name} placeholder is filled in, the text is added to chat as a system
		// message and, when the chat button exists, it is also set in MainView's static fields.
		String content = TextUtil.replace(loginSuccess, "${server.name}", serverName);
		ChatManager.getInstance().addSystemMsg(content);
		if(MainView.chatMsgBtn!=null){
			MainView.chatInfo = ChatManager.getInstance().getSystemMessage(content);
			MainView.timeCount = 0;
			MainView.chatMsgBtn.setVisiable(true);
		}
	}
	
	/**
	 * Draws the quest award popup at the viewport centre when one exists.
	 */
	public void paintQuestAward(Graphics g)
	{
		if(questAwardRowUtil != null)
		{
			questAwardRowUtil.paint(g, camWidth / 2 , camHeight / 2);
		}
	}
	
	/**
	 * Draws the upgrade award popup at the viewport centre when one exists.
	 */
	public void paintUpgradeAward(Graphics g)
    {
        if(upgradeAwardUtil != null)
        {
            upgradeAwardUtil.paint(g, camWidth / 2, camHeight / 2);
        }
    }
}
