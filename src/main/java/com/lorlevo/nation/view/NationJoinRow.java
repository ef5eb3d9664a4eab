/*
 * Draws one row in a list of nations still being founded, showing the king's name and a countdown
 * until founding finishes, plus a join button. The countdown string is computed once in init and
 * then refreshed after each paint while time remains. A join fires only when press and release
 * land on the same join button. It then hands the nation bean to the row model supplied by the
 * caller.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.CreateNationBean;
import com.framework.load.DownloadListener;
import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationJoinRow extends NationRow
{
	private final String LABEL_TEXT_KING="国王";
	private final String LABEL_TEXT_TIME_REMAIN="剩余时间";
	private final String LABEL_BUTTON_JOIN_NATION="加入";
	
	private String foundTimeText="";
	
	private NationRowModel model;
	
	private CreateNationBean createNationBean;
	
	/**
	 * Seconds left, floored at 0; once it reaches 0 refreshTime stops recomputing it.
	 */
	private int remainFoundCD;			//建国还需的时间
	
	//选中的组件
	private Object obj;
	
	public NationJoinRow(CreateNationBean createNationBean, NationRowModel model)
	{
		super("nation_join_row.bin", createNationBean.getNationBean().getNationId(), createNationBean.getNationBean().getName());
		
		this.createNationBean=createNationBean;
		this.model=model;
		
	}
	
	/**
	 * 刷新时间
	 */
	private void refreshTime()
	{
		// Skipped once the countdown has hit 0, so the text stays at the zero-time string.
		if(remainFoundCD>0)
		{
			//计算“建国所需的时间”
			remainFoundCD=(int)((createNationBean.getFinishTime()-Time.getInstance().currentTimeMills())/1000);
			remainFoundCD=Math.max(remainFoundCD, 0);
			foundTimeText=StringUtil.getTime(remainFoundCD);
		}
	}
	
	/**
	 * 设置剩余时间
	 * @param time 毫秒
	 */
	private void setNationCreateTime(long time)
	{
		//计算“建国所需的时间”
		remainFoundCD=(int)((createNationBean.getFinishTime()-Time.getInstance().currentTimeMills())/1000);
		remainFoundCD=Math.max(remainFoundCD, 0);
		foundTimeText=StringUtil.getTime(remainFoundCD);
	}
	
	protected void init(UI ui, Hashtable params, DownloadListener listener)
	{
		setNationCreateTime(createNationBean.getFinishTime());
		
		TextModel textModel=new TextModel()
		{
			public String getText(TextComponent textComponent)
			{
				return textComponent.getLabel().equals(LABEL_TEXT_KING)?createNationBean.getNationBean().getKingName():
					textComponent.getLabel().equals(LABEL_TEXT_TIME_REMAIN)?foundTimeText:"";
			}
		};
		
		((TextComponent)ui.getComponent(LABEL_TEXT_KING)).setModel(textModel);
		((TextComponent)ui.getComponent(LABEL_TEXT_TIME_REMAIN)).setModel(textModel);
	}
	
	public void paint(Graphics g, int x, int y, boolean lastRow)
	{
		super.paint(g, x, y, lastRow);
		// Runs after drawing, so the updated text appears on the following paint.
		refreshTime();
	}
	
	public void pointerPressed(int x, int y)
	{
		//获取选中的组件
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if(obj instanceof ButtonComponent)
		{
			((ButtonComponent)obj).getFocused();
		}
	}
	
	public void pointerReleased(int x, int y)
	{
		//获取选中的组件
		Object obj2 = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// Press and release must hit the same component and it must be the join button; releasing
		// elsewhere only clears focus below.
		if(obj2==obj && obj instanceof ButtonComponent && ((ButtonComponent)obj).getLabel().equals(LABEL_BUTTON_JOIN_NATION))
		{
			if(model!=null && createNationBean.getNationBean()!=null)
			{
				model.action(createNationBean.getNationBean());
			}
		}
		
		if(obj instanceof ButtonComponent)
		{
			((ButtonComponent)obj).loseFocused();
		}
	}
	
}
