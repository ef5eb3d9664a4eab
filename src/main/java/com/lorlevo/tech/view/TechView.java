/*
 * Base view for a building's technology screens. It keeps the tech list and a reference to itself,
 * and serves a tech description to the field labelled 科技介绍. init binds that field to this view.
 * Until a subclass calls setDes, the content is null.
 */
package com.lorlevo.tech.view;

import com.framework.view.View;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.building.view.BuildingView;
import com.lorlevo.tech.object.Tech;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;

import java.util.Hashtable;

public class TechView extends BuildingView {
	
	private String LABEL_TEXT_FIELD_TECH = "科技介绍";
	private String techDes;
	protected Tech[] techs ;
	/**
	 * Lets anonymous handlers in subclasses refer to the view itself.
	 */
	protected View instance ;
	
	public TechView(String uiPath, FunctionBuilding building , Tech[] techs) {
		super(uiPath, building);
		this.techs  = techs ;
		this.instance = this ;
	}
	
	public String getContent(TextFieldComponent component) {
		return component.getLabel().equals(LABEL_TEXT_FIELD_TECH) ? techDes
				: super.getContent(component);
	}
	
	protected void init(UI root, Hashtable imageTable, int gameWidth,
			int gameHeight) {
		super.init(root, imageTable, gameWidth, gameHeight);
		((TextFieldComponent) root.getComponent(LABEL_TEXT_FIELD_TECH))
				.setModel(this);
	}
	 
	protected void setDes(Tech tech){ 
		this.techDes = tech.getType().getDes() ;
	}
	
	
}
