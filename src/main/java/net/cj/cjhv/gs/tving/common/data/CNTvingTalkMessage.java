package net.cj.cjhv.gs.tving.common.data;

import java.io.Serializable;

import net.cj.cjhv.gs.tving.common.util.DateFormatter;

/**
 * One message of a content's talk: its sequence, its writer (name and user number, whose profile
 * picture the lists show), its text, when it was written, whether the signed-in user wrote it and
 * which social networks it was shared to (a bit mask: 2 Facebook, 1 Twitter). Messages order
 * newest first (the higher sequence first), as the lists put new messages on top.
 */
public class CNTvingTalkMessage implements Serializable, Comparable<CNTvingTalkMessage> {
	private static final long serialVersionUID = 1L;

	private int sequence;
	private long userNumber;
	private String userName;
	private String message;
	private String regDate;
	private boolean mine;
	private int withSns;
	private String programName;
	private boolean hasMoreList;

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public long getUserNumber() {
		return userNumber;
	}

	public void setUserNumber(long userNumber) {
		this.userNumber = userNumber;
	}

	/** The program the message was written on. */
	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/** When the message was written (yyyyMMddHHmmss). */
	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	/** How long ago the message was written, as the lists show it. */
	public String getRelativeTimeString() {
		return DateFormatter.formatAgo(regDate);
	}

	public boolean isMine() {
		return mine;
	}

	public void setMine(boolean mine) {
		this.mine = mine;
	}

	public int getWithSns() {
		return withSns;
	}

	public void setWithSns(int withSns) {
		this.withSns = withSns;
	}

	/** Whether the list page this message came in is followed by more. */
	public boolean hasMoreList() {
		return hasMoreList;
	}

	public void setHasMoreList(boolean hasMoreList) {
		this.hasMoreList = hasMoreList;
	}

	@Override
	public int compareTo(CNTvingTalkMessage other) {
		return Integer.compare(other.sequence, sequence);
	}
}
