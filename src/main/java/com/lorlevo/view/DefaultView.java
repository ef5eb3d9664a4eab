/*
 * Base for screens built from a binary UI layout file. init loads the layout, sizes its root,
 * hands off to the subclass init and asks the quest guide manager for a dialogue. Press and
 * release are paired into a tap that reaches touchAction. update refreshes the UI and the current
 * guide step, and lets only the top view run the game's per-frame work. The images table is filled
 * by layout loading, download callbacks and guide steps, and is freed in release().
 */
package com.lorlevo.view;

import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.quest.guide.object.GuideStep;
import com.lorlevo.quest.object.MainQuestGuideManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.AnimationGroupData;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 界面父类
 */
public abstract class DefaultView extends View implements DownloadListener{
	// 界面图片资源记录表
	private Hashtable images = new Hashtable();
	// 界面中的ui
	private UI ui;
	// 触点匹配的容差范围
	private int range = 20;
	/** 处理初始化UI元素*/
	abstract protected void init(UI ui,Hashtable images,int width,int height);
	// 处理按钮触发事件
	abstract protected void touchAction(Object obj);
	// 获取界面链接的图片资源记录表
	protected Hashtable getImages() {
		return images;
	}

	protected DefaultView getInstance() {
		return this;
	}

	public Component getLabel(String label) {
		return this.ui.getComponent(label);
	}
	// 碰撞点
	private Object obj;
	protected Object getPointerLocation() {
		return this.obj;
	}
	protected Object getTouchOn(int x, int y) {
		// Hit-testing begins at the root with origin (0,0), so x and y are screen coordinates.
		return this.ui.getRoot().getTouchOn(0, 0, x, y);
	}

	protected UI getUI() {
		return ui;
	}
	// ui界面系统路径
	private String uiFile;
	
	protected boolean isAutoChangeSize(){
		return false;
	}
	@Override
	protected void init(int width, int height) {
		try {
			this.ui = new UI(GameMIDlet.getUiPath()+uiFile, images, PixelFontUtil.getBuffer());
		} catch (IOException e) {
			e.printStackTrace();
		}
		// isAutoChangeSize() returns false by default; subclasses that return true use
		// setAllWidth/setAllHeight in place of setting only the root's width and height.
		if(isAutoChangeSize()){
			this.ui.getRoot().setAllWidth(width);
			this.ui.getRoot().setAllHeight(height);
		}else{
			this.ui.getRoot().setWidth(width);
			this.ui.getRoot().setHeight(height);
		}
		// The subclass init runs after the root is sized, so components already report their final
		// sizes, such as the list content width that DefenceListView reads.
		this.init(ui, images, width, height);
		
		//查找对话
		MainQuestGuideManager.getInstance().showViewDialogue(this);
	}

	public DefaultView(String uiFile) {
		this.uiFile = uiFile;
	}

	@Override
	protected void loadResources() {
		 // 加载UI组件图片
		LoadUtil.LoadUIResources(ui, images);
	 	// A guide step found before loading also gets its images added to the same table.
	 	if(guideStep!=null){
			guideStep.loadResources(images);
		}
	}
	
	public void notifySucess(String filename, AnimationGroupData data) {
	}

	public void notifySucess(String filename, Image image) {
		if(images!=null) {
			// The key keeps the text from the last '/' onward, slash included; for example,
			// "ui/a/b.png" is stored as "/b.png". After release() sets the table to null, late
			// downloads are dropped.
			images.put(filename.substring(filename.lastIndexOf('/'),filename.length()), image);
		}
	}
	
	private GuideStep guideStep;
	
	protected void paint(Graphics g) {
		if (this.ui != null) {
			this.ui.getRoot().paint(g, 0, 0);
		}
		
		if(guideStep!=null){
			guideStep.paint(g, this);
		}
	}

	protected void pointerPressed(int x, int y) {
		// The pressed object and point are kept so pointerReleased can tell a tap from a drag.
		this.obj = getTouchOn(x, y);
		this.pressedX = x;
		this.pressedY = y;
		pressOn(this.obj);
		if ((this.obj instanceof ButtonComponent)
				|| (this.obj instanceof Row)
				|| (this.obj instanceof Grid)
				|| (this.obj instanceof GetMore)
				|| ((this.obj instanceof Tab))
				) {

		}
	}

	private int pressedX;
	private int pressedY;
	private int releasedX;
	private int releasedY;
	protected void pointerReleased(int x, int y) {
		this.releasedX = x;
		this.releasedY = y;
		Object releasedObj = getTouchOn(x, y);
		// A tap needs the same object under both press and release, and a move of under range (20)
		// pixels on each axis. For example, press (100,100) and release (115,90) is a tap, while
		// release (125,100) is not.
		if ((this.obj != null) && (this.obj.equals(releasedObj)) 
				&& (Math.abs(x - this.pressedX)<this.range)
				&& (Math.abs(y - this.pressedY)<this.range)) {
			releaseFrom(this.obj);
			touchAction(this.obj);
		} else if (this.obj instanceof Row) {
			Row temp = (Row) this.obj;
			// releaseFrom only reads a Row's parent, so this copy built at Integer.MIN_VALUE
			// coordinates just takes focus off the list, with no touchAction call.
			releaseFrom(new Row(temp.getParent(), temp.getIndex(),
					-2147483648, -2147483648));
		} else if (this.obj instanceof Grid) {
			Grid temp = (Grid) this.obj;
			releaseFrom(new Grid(temp.getParent(), temp.getPage(),
					temp.getRow(), temp.getColumn(), -2147483648,
					-2147483648));
		} else {
			releaseFrom(this.obj);
		}
	}

	protected void pressOn(Object obj) {
		// Focus goes to the component itself, to the parent of a Row or Grid, or to the button of
		// a GetMore; releaseFrom undoes the same choice.
		if ((obj instanceof Component)) {
			((Component) obj).getFocused();
		} else if ((obj instanceof Row)) {
			((Row) obj).getParent().getFocused();
		} else if ((obj instanceof GetMore)) {
			((GetMore) obj).getButton().getFocused();
		} else if ((obj instanceof Grid)) {
			((Grid) obj).getParent().getFocused();
		}
	}

	protected void release() {
		// 把之前load的资源文件进行释放
		Load.getInstance().release(images);
		// After this the table is null, so notifySucess stops storing images.
		images.clear();
		images = null;
	}

	protected void releaseFrom(Object obj) {
		if ((obj instanceof Component)) {
			((Component) obj).loseFocused();
		} else if ((obj instanceof Row)) {
			((Row) obj).getParent().loseFocused();
		} else if ((obj instanceof GetMore)) {
			((GetMore) obj).getButton().loseFocused();
		} else if ((obj instanceof Grid)) {
			((Grid) obj).getParent().loseFocused();
		}
	}

	protected void update() {
		this.ui.getRoot().update();
		
		GuideStep oldStep = guideStep;
		// The step is looked up again every frame. Images are loaded only when the view goes from
		// having no step to having one.
		guideStep = MainQuestGuideManager.getInstance().getMatchGuideStep(this);
		if(oldStep==null && guideStep!=null){
			guideStep.loadResources(images);
		}
		// The top view drives the game's per-frame work, once a frame.
		if (getParent().getCurrentView() == this) {
			GameMIDlet.update();
		}
	}

}
