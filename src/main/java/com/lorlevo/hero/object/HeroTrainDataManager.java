/*
 * Caches the hero training tables from a successful login or create-player response and hands them
 * to callers. The constructor registers an anonymous event handler. On a response with get_ok()
 * equal to 1, the handler re-indexes the train rows by level into a Hashtable. It replaces each of
 * the other four arrays only when the response carries it, so a missing part keeps its previous
 * value. Lookups return null before any response has been handled.
 */
package com.lorlevo.hero.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.valueObject.ExpBookDataBean;
import com.common.valueObject.TrainDataBean;
import com.common.valueObject.TrainMultipleDataBean;
import com.common.valueObject.TrainPlaceDataBean;
import com.common.valueObject.TrainTimeDataBean;
import com.lorlevo.net.ClientEventHandler;

import java.util.Hashtable;

public class HeroTrainDataManager {
	private static HeroTrainDataManager instance;
	private Hashtable heroTrainDatas = new Hashtable();
	
	private TrainMultipleDataBean[] trainMultipleDatas;
	private TrainPlaceDataBean[] trainPlaceDataBeans;
	private TrainTimeDataBean[] trainTimeDataBeans;
	private ExpBookDataBean[] expBookDataBeans;
	
	private ClientEventHandler handler = new ClientEventHandler(){
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}
		public void onUserNewLoginRes(LoginInfoResponse response) {
			if(response == null){
				return;
			}
			if (response.get_ok() == 1) {
				if(response.getTrainDatas() != null){
					TrainDataBean[] trainDatas = response.getTrainDatas();
					// Clearing before refilling drops any level that is absent from the new
					// response. If two rows share a level, the later one wins.
					heroTrainDatas.clear();
					for(int i=0; i<trainDatas.length; i++){
						int lv = trainDatas[i].getLv();
						// Keys are the level written as a decimal string. getHeroTrainData
						// rebuilds the key the same way with String.valueOf, so the two must
						// match.
						heroTrainDatas.put(String.valueOf(lv), trainDatas[i]);
					}
				}
				if(response.getTrainMultiples() != null){
					trainMultipleDatas = response.getTrainMultiples();
				}
				if(response.getTrainPlaces() != null){
					trainPlaceDataBeans = response.getTrainPlaces();
				}
				if(response.getTrainTimes() != null){
					trainTimeDataBeans = response.getTrainTimes();
				}
				if(response.getExpBooks() != null){
					expBookDataBeans = response.getExpBooks();
				}
			}
		}
	};
	
	private HeroTrainDataManager(){
		EventHandlerManager.getInstance().addHandler(handler);
	}
	
	public static HeroTrainDataManager getInstance(){
		if(instance == null){
			instance = new HeroTrainDataManager();
		}
		return instance;
	}
	
	public static void init(){
		instance = new HeroTrainDataManager();
	}
	
	public TrainDataBean getHeroTrainData(int i){
		// Returns null when no row exists for level i, for example before login or for a level
		// outside the table.
		return (TrainDataBean)heroTrainDatas.get(String.valueOf(i));
	}

	/**
	 * @return Returns the trainMultipleDatas.
	 */
	public TrainMultipleDataBean[] getTrainMultipleDataBean() {
		return trainMultipleDatas;
	}

	/**
	 * @return Returns the trainPlaceDataBeans.
	 */
	public TrainPlaceDataBean[] getTrainPlaceDataBean() {
		return trainPlaceDataBeans;
	}

	/**
	 * @return Returns the trainTimeDataBeans.
	 */
	public TrainTimeDataBean[] getTrainTimeDataBean() {
		return trainTimeDataBeans;
	}

	/**
	 * @return Returns the expBookDataBeans.
	 */
	public ExpBookDataBean[] geteExpBookDataBean() {
		return expBookDataBeans;
	}
}
