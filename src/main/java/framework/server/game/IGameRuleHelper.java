package framework.server.game;

/**
 * Receives the rows of the static game rule tables, one call per row.
 */
public interface IGameRuleHelper {
	public void _b(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5);

	/**
	 * One city: id, type, effect type, neighbouring city ids.
	 */
	public void _ci(int arg0, int arg1, int arg2, String arg3);

	public void _i(String arg0, int arg1, int arg2, int arg3);

	public void _t(int arg0, int arg1, int arg2, int arg3, int arg4);

	public void _tr(int arg0, int arg1, int arg2, int arg3, int arg4,
			int arg5, int arg6, int arg7, int arg8,
			int arg9, int arg10, int arg11, int arg12, int arg13);
}
