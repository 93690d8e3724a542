package net.cj.cjhv.gs.tving.common.data;

/** A button of a chatbot message element (CNChatbotDataMessageElement.buttons). */
public class CNChatbotDataMessageElementButton {
}
