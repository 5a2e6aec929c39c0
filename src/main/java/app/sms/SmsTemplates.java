/*
 * Supplies ten fixed message phrases; as an interface field, phrases is implicitly public static
 * final, so every user shares this one array.
 */
package app.sms;

public interface SmsTemplates {

	public String[] phrases = { "I am late. I will be there at",
			"I am in a meeting, Please call me later at",
			"I am busy right now, I will call you later.",
			"I will be arriving at",
			"Meeting is cancelled.",
			"See you at",
			"Please call me later.",
			"I love you too",
			"Thank you", 
			"Wish you Happy Birthday."};
}
