/*
 * Ranking row for a tower item. It adds item name, stage name and count text to the rank visuals
 * from PractiseRankRow, and fills these in the init hook that the base class calls while loading
 * practise_item_rank_row.bin.
 */
package com.lorlevo.practise.view;

import com.common.valueObject.TowerItem;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class PractiseItemRankRow extends PractiseRankRow{
	private final String LABEL_TEXT_NAME	= "关卡名";
	private final String LABEL_TEXT_ITEM	= "道具名";
	private final String LABEL_TEXT_NUM		= "数量";
	
	private TowerItem bean;
	private String partName;
	private String itemName;
	
	public PractiseItemRankRow(int rank,TowerItem bean){
		super(rank,"practise_item_rank_row.bin");
		this.bean	= bean;
	}

	protected void init(UI ui, Hashtable commonResources) {
		// Stage text joins the source NPC's name and mission name with a hyphen.
		this.partName	= bean.getFromNpc().getName() + "-" + bean.getFromNpc().getMissionName();
		// A null or empty equip id means the entry is a plain item, looked up by item id;
		// otherwise the equip table is used. If the chosen lookup finds no type, itemName stays
		// null and the text model returns null for it.
		if(bean.getEquipId() == null || "".equals(bean.getEquipId())){
			if(bean.getItemId() != null){
				ItemType itemType	= ItemTypeManager.getInstance().getType(bean.getItemId());
				if(itemType != null){
					this.itemName	= itemType.getName();
				}
			}
		}else{
			EquipType type	= EquipManager.getInstance().getType(bean.getEquipId());
			if(type != null){
				this.itemName	= type.getBean().getName();
			}
		}
		TextModel textModel	= new TextModel(){

			public String getText(TextComponent textComponent) {
				if(LABEL_TEXT_ITEM.equals(textComponent.getLabel())){
					return itemName;
				}else if(LABEL_TEXT_NAME.equals(textComponent.getLabel())){
					return partName;
				}else if(LABEL_TEXT_NUM.equals(textComponent.getLabel())){
					return String.valueOf(bean.getCount());
				}
				return null;
			}
			
		};
		((TextComponent)ui.getComponent(LABEL_TEXT_ITEM)).setModel(textModel);
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
		((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(textModel);
	}

}
