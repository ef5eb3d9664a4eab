/*
 * Parses one side of a battle from an underscore-separated record and collects that side's
 * soldiers. A record whose first field is "1" is read as id, name, nation and an optional union.
 * Any other type carries only a name in the second field, leaving id 0 and nation and union null.
 */
package com.lorlevo.battle.object;

import com.util.text.TextUtil;

import java.util.Vector;

public class Fighter {

	private static final int ID = 1;
	private static final int NAME = 2;
	private static final int NATION = 3;
	private static final int NPC_NAME = 1;
	private static final int TYPE = 0;
	private static final int UNION = 4;
	private static final String regex = "_";
	private Vector soldiers = new Vector();
	private boolean attack;
	private int id;
	private String name;
	private String nation;
	private String union;
	
	
	public Fighter(boolean attack, String info) {
		this.attack = attack;
		String[] str = TextUtil.split( info, regex);
		if ( str[ TYPE].equals( "1")) {
			id = Integer.parseInt( str[ ID]);
			name = str[ NAME];
			nation = str[ NATION];
			// The union is the fifth field; a four-field record leaves it null.
			union = str.length > UNION ? str[ UNION] : null;
		} else {
			name = str[ NPC_NAME];
		}
	}
	
	
	public void add( Soldier s) {
		soldiers.addElement( s);
	}
	
	public int getId() {
		return id;
	}
	
	
	public String getName() {
		return name;
	}

	public String getNation() {
		return nation;
	}
	
	public String getUnion() {
		return union;
	}
	
	public boolean isAttack() {
		return attack;
	}
}
