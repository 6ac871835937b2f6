/*
 * Holds the server's login answer as public fields that callers read directly, and keeps the
 * application that created it.
 */
package com.lanlarel.comm;

/**
 * The 24 fields of the server's login answer, filled by MySuperApplication.loadServerConfig.
 */
public class ServerConfig {
	final MySuperApplication application;

	/**
	 * In the tests segment2 holds the user name, segment3 the user type, segment9 the number 20
	 * and segment10 the phone.
	 */
	public int segment1;
	public String segment2;
	public String segment3;
	public String segment4;
	public String segment5;
	public String segment6;
	public int segment7;
	public int segment8;
	public int segment9;
	public String segment10;
	public String segment11;
	public String segment12;
	public String segment13;
	public String segment14;
	public String segment15;
	public String segment16;
	public String segment17;
	public String segment18;
	public String segment19;
	public int segment20;
	public int segment21;
	public int segment22;
	public int segment23;
	public int segment24;

	public ServerConfig(MySuperApplication application) {
		this.application = application;
	}
}
