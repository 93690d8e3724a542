package net.cj.cjhv.gs.tving.common.data;

/** One message of a chatbot answer (CNChatbotData.messagesList). */
public class CNChatbotDataMessage {
}
