/*
 * Holds the live state of one battle and is what parsed actions act on. Soldiers are stored by id
 * string. enter places a soldier on a grid cell and adds it to the drawing Layer; after that,
 * move, attack, hurt and dead drive it by id. setInitData must run before any grid or size call
 * because it loads the background and sets the cell size. setLostData must run before hurt because
 * it sets the loot figures that hurt shares out, and guns and skills are built on first request
 * and cached.
 */
package com.lorlevo.battle.object;

import com.lorlevo.battle.object.bullet.PoolFactory;
import com.lorlevo.util.LoadUtil;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.layer.Layer;
import com.util.text.TextUtil;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BattleField {
	private Animation bgAni;
	private Layer layer = new Layer();
	private int width;
	private int height;
	private int GRID_WIDTH;
	private int GRID_HEIGHT;
	private Hashtable soldiers = new Hashtable();
	private BattleResult result = new BattleResult();
	private double attackCopper;
	private double defenceCopper;
	private double attackFood;
	private double defenceFood;
	private double oppLostTroop;
	private double oppLostCopper;
	private double oppLostFood;
	private int viewerId;
	private boolean viewerIsAttack;
	private long attackMaxHp;
	private long defenceMaxHp;
	private long attackHp;
	private long defenceHp;
	private Hashtable guns = new Hashtable();
	private Hashtable skills = new Hashtable();
	private Soldier soldier;
	private AnimationGroupData data;
	private Hashtable images;
	
	public BattleField(AnimationGroupData data, Hashtable images) {
		this.data = data;
		this.images = images;
	}
	
	/**
	 * Returns the centre of grid column i in field units; with GRID_WIDTH 40, column 2 gives 80 +
	 * 20 = 100.
	 */
	private int getX(int i) {
		return GRID_WIDTH * i + GRID_WIDTH/2;
	}
	
	private int getY(int i) {
		return GRID_HEIGHT * i + GRID_HEIGHT/2;
	}
	/**
	 * Draws width + 1 lines across x and height + 1 lines across y at z 0, projected through
	 * BattleFieldElement and shifted by the field origin minus the view origin.
	 */
	private void paintGrid(Graphics g, int orgX, int orgY) {
		int offX = getOrgX() - orgX;
		int offY = getOrgY() - orgY;
		g.setColor(0x00FF00);
		for (int i = 0; i <= width; i++) {
			g.drawLine(offX + BattleFieldElement.getPlaneX(GRID_WIDTH * i,0, 0), 
					offY + BattleFieldElement.getPlaneY(GRID_WIDTH * i,0, 0), 
					offX + BattleFieldElement.getPlaneX(GRID_WIDTH * i,GRID_HEIGHT*height, 0), 
					offY + BattleFieldElement.getPlaneY(GRID_WIDTH * i,GRID_HEIGHT*height, 0));
		}
		for (int i = 0; i <= height; i++) {
			g.drawLine(offX + BattleFieldElement.getPlaneX(0,GRID_HEIGHT * i, 0), 
					offY + BattleFieldElement.getPlaneY(0,GRID_HEIGHT * i, 0), 
					offX + BattleFieldElement.getPlaneX(GRID_WIDTH * width,GRID_HEIGHT * i, 0),
					offY + BattleFieldElement.getPlaneY(GRID_WIDTH * width,GRID_HEIGHT * i, 0));
		}
	}
	public void addSoldier(Soldier soldier) {
		// Keyed by the id's decimal string, so a soldier with a repeated id replaces the earlier
		// one.
		soldiers.put(String.valueOf(soldier.getId()), soldier);
	}
	public void attack(Skill skill, int idFrom, int idTo) {
		Soldier from = (Soldier) soldiers.get(String.valueOf(idFrom));
		// Only the target's 3D position is used, so it is read through the base type.
		BattleFieldElement to = (Soldier) soldiers.get(String.valueOf(idTo));
		from.attack(skill, to.getX3D(), to.getY3D());
	}
	
	public void dead(int id, int delay) {
		Soldier s = (Soldier) soldiers.get(String.valueOf(id));
		s.dead(delay);
	}
	
	public void effect(int gunId, String position, Effect[] effects) {
		for (int i = 0; i < effects.length; i++) {
			layer.addElement(effects[i]);
		}
	}
	
	public void enter(int id, int x, int y, int direction) {
		// A soldier registered by addSoldier is not drawn until this call adds it to the layer at
		// the centre of cell (x, y).
		Soldier from = (Soldier) soldiers.get(String.valueOf(id));
		from.setX3D(getX(x));
		from.setY3D(getY(y));
		from.setDirection(direction);
		layer.addElement(from);
	}
	
	public int getAttackCopper() {
		// Loot builds up in fractions; the cast truncates, so 12.7 copper shows as 12.
		return (int) attackCopper;
	}
	public int getAttackFood() {
		return (int) attackFood;
	}
	public long getAttackHp() {
		return attackHp;
	}
	public long getAttackMaxHp() {
		return attackMaxHp;
	}
	public int getDefenceCopper() {
		return (int) defenceCopper;
	}
	public int getDefenceFood() {
		return (int) defenceFood;
	}
	public long getDefenceHp() {
		return defenceHp;
	}
	public long getDefenceMaxHp() {
		return defenceMaxHp;
	}
	public Effect getEffect(int id, int[] position) {
		return new Effect(id, images, data, layer, getX(position[0]), getY(position[1]));
	}
	public Enumeration getElements() {
		return layer.getElements();
	}
	
	public Gun getGun(int id) {
		// Keeps one Gun per id, built on first use with its bullet pool and the bullet time from
		// BattleInfo.
		if(!guns.containsKey(String.valueOf(id))) {
			Gun gun = new Gun(layer, PoolFactory.createPool(id, data, images), BattleInfo.getInstance().getBulletTime(id));
			guns.put(String.valueOf(id), gun);
		}
		return (Gun) guns.get(String.valueOf(id));
	}
	
	public int getHeight() {
		// Size comes from frame 0 of the background, so setInitData must already have set bgAni.
		return bgAni.getHeight(0);
	}
	public Layer getLayer() {
		return layer;
	}
	
	public int getOrgX() {
		return 0;
	}
	public int getOrgY() {
		return 0;
	}
	public BattleResult getResult() {
		return result;
	}
	
	public Skill getSkill(int id, int skillId) {
		// The cache key joins soldier id and skill id, e.g. "3_12", so each soldier gets its own
		// Skill instance for each skill.
		String key = new StringBuffer(String.valueOf(id)).append("_").append(skillId).toString();
		if(!skills.containsKey(key)) {
			Skill skill = new Skill(skillId, this, data, images);
			skills.put(key, skill);
		}
		return (Skill) skills.get(key);
	}
	
	/**
	 * Returns the first soldier ever passed to move, or null before any move.
	 */
	public Soldier getSoldier() {
		return soldier;
	}
	
	public Soldier getSoldier(int id) {
		if (soldiers.containsKey(String.valueOf(id))) {}
		// Hashtable.get returns null for an unknown id.
		return (Soldier) soldiers.get(String.valueOf(id));
	}
	
	public int getWidth() {
		return bgAni.getWidth(0);
	}
	/**
	 * @param idFrom 伤害来源
	 * @param skill 	技能
	 * @param id 		被伤害领兵人id
	 * @param num  	伤害兵力值
	 */
	public void hurt(int idFrom, Skill skill, int id, int num) {
		Soldier from = (Soldier) soldiers.get(String.valueOf(idFrom));
		Soldier to = (Soldier) soldiers.get(String.valueOf(id));
		Animation ani = null;
		// The hit animation is built only when the skill names a non-empty effect; otherwise null
		// is passed along with the sound.
		if (null != skill.getEffectName() && skill.getEffectName().length() > 0) {
			ani = new Animation(data.getAnimationIndex(skill.getEffectName()), data, images);
		}
		to.hurt(ani, skill.getEffectSound());
		//计算掠夺
		double lootCopper = (oppLostCopper * num) / oppLostTroop;//掠夺铜钱
		double lootFood = (oppLostFood * num) / oppLostTroop;//掠夺粮草

		// Loot is this hit's share of the opponent's total loss: with oppLostCopper 600,
		// oppLostTroop 300 and num 50, lootCopper is 100. Resources move only when the hitting
		// soldier belongs to the viewer's fighter. Each amount is capped at what the other side
		// still holds, so neither tally goes negative. If oppLostTroop is 0 and num is positive,
		// the infinite share is capped to the whole remaining stock.
		if (viewerId == from.getParent().getId()) {
			if(viewerIsAttack) {
				if (lootCopper > defenceCopper) {
					lootCopper = defenceCopper;
				}
				if (lootFood > defenceFood) {
					lootFood = defenceFood;
				}
				attackCopper += lootCopper;
				attackFood += lootFood;
				defenceCopper -= lootCopper;
				defenceFood -= lootFood;
			} else {
				if (lootCopper > attackCopper) {
					lootCopper = attackCopper;
				}
				if (lootFood > attackFood) {
					lootFood = attackFood;
				}
				defenceCopper += lootCopper;
				defenceFood += lootFood;
				attackCopper -= lootCopper;
				attackFood -= lootFood;
			}
		  }
		
	}
	
	
	
	public void loadEffectResource(int id) {
		Effect.loadResources(id, images, data);
	}
	
	public void move(int id, int x, int y, int speed) {
		Soldier soldier = (Soldier) soldiers.get(String.valueOf(id));
		soldier.move(getX(x), getY(y), speed);
		if (this.soldier == null) {
			this.soldier = soldier;
		}
	}
	
	public void paint(Graphics g, int orgX, int orgY, int w, int h) {
		// The background is drawn at the negated view origin, and the layer gets the same shift
		// plus the view rectangle.
		bgAni.paint(g, -orgX, -orgY, 0);
		layer.paint(g, getOrgX() - orgX, getOrgY() - orgY, orgX - getOrgX(), orgY - getOrgY(), w, h);
	}
	public void setAttackHp(long attackHp) {
		this.attackHp = attackHp;
	}
	public void setAttackMaxHp(long attackMaxHp) {
		this.attackMaxHp = attackMaxHp;
	}
	
	public void setDefenceHp(long defenceHp) {
		this.defenceHp = defenceHp;
	}
	
	public void setDefenceMaxHp(long defenceMaxHp) {
		this.defenceMaxHp = defenceMaxHp;
	}
	
		//背景随军情不同而切换
	public void setInitData(String initData) {
		// Expects the format animationName|columns,rows.
		String[] str = TextUtil.split(initData, "|");
		//初始化背景
		bgAni = new Animation(data.getAnimationIndex(str[0]), data, images);
		LoadUtil.loadAnimationResources(bgAni, images);
		//设置栅格数
		String[] grid = TextUtil.split(str[1], ",");
		width = Integer.parseInt(grid[0]);
		height = Integer.parseInt(grid[1]);
		
		// Cell size is the background size divided by the cell count using integer division, e.g.
		// 480 / 12 = 40. Leftover pixels lie outside the grid, and a count of 0 throws
		// ArithmeticException.
		GRID_WIDTH = bgAni.getAniWidth(0)/width;
		GRID_HEIGHT = bgAni.getAniHeight(0)/height;
	}
	/**
	 * 设置自己胜败扣血数据
	 * @param lostData
	 */
	public void setLostData(String lostData) {
		// Fields split on "_": 0 is the viewer's fighter id, 1 is "1" if the viewer attacks, 2 is
		// "1" if the attacker wins, 3 is the opponent's lost troops, 4 and 5 are the opponent's
		// starting copper and food, and 6 and 7 are the opponent's lost copper and food.
		String str[] = TextUtil.split(lostData, "_");
		viewerId = Integer.parseInt(str[0]);
		viewerIsAttack = "1".equals(str[1]);
		boolean attackIsWin = "1".equals(str[2]);
		// The viewer wins when their side is the winning side: the attacker wins while the viewer
		// attacks, or the attacker loses while the viewer defends.
		result.setWin((viewerIsAttack && attackIsWin) || ((!viewerIsAttack && (!attackIsWin))));
		oppLostTroop = Integer.parseInt(str[3]);
		oppLostCopper = Integer.parseInt(str[6]);
		oppLostFood = Integer.parseInt(str[7]);
		
		// The viewer's own tallies start at zero and the opponent's come from fields 4 and 5, so
		// hurt moves resources from the opponent's side to the viewer's.
		if (viewerIsAttack) {
			defenceCopper = Integer.parseInt(str[4]);
			defenceFood = Integer.parseInt(str[5]);
			attackCopper = 0.0;
			attackFood = 0.0;
		} else {
			attackCopper = Integer.parseInt(str[4]);
			attackFood = Integer.parseInt(str[5]);
			defenceCopper = 0.0;
			defenceFood = 0.0;
		}
	}
	public void update() {
		// Passes the per-frame step to the layer.
		layer.update();
		
	}
	
	
}
