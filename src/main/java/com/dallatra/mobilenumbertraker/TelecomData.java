/*
 * Static lookup tables for mobile operators and telecom circles, plus two case-insensitive linear
 * searches over them. Each operator row is code, brand, company and network technology. Each
 * circle row is code, long description and short region name; the Turkish rows use the place name
 * as the code and have an empty third column. Both finders return the first row whose code
 * matches, or a new row of empty strings of the same width when nothing matches, so callers can
 * index the result without a null check.
 */
package com.dallatra.mobilenumbertraker;

public class TelecomData {
	
	/**
	 * Each value equals its own index, so a spinner position and the stored toast position are the
	 * same number.
	 */
	public final static int[] toastPositions = {0, 1, 2};
	
	/**
	 * Several brands appear under more than one code, told apart by company or by the fourth
	 * column; e.g. RC and RG are both RELIANCE, with CDMA and GSM. Codes such as RJ and TN are
	 * also circle codes, but each table is searched on its own.
	 */
	public static String[][] operators = new String[][] {
				{"AC" , "AIRCEL" , "Aircel Ltd." , "GSM"},
				{"AT" , "AIRTEL" , "Bharti Airtel Ltd." , "GSM"},
				{"CC" , "CELLONE" , "Bharat Sanchar Nigam." , "CDMA"},
				{"CG" , "CELLONE" , "Bharat Sanchar Nigam." , "GSM"},
				{"DC" , "DATACOM" , "Now renamed as Videocon Mobile Services." , "GSM"},
				{"DP" , "DOLPHIN" , "Mahanagar Telephone Nigam Ltd." , "GSM"},
				{"ET" , "ETISALAT" , "Getting into the market as Cheers Mobile." , "GSM"},
				{"ID" , "IDEA" , "Idea Cellular Ltd." , "GSM"},
				{"LM" , "LOOP MOBILE" , "Loop Telecom Ltd." , "GSM"},
				{"MT" , "MTS" , "Sistema Shyam TeleServices Ltd." , "CDMA"},
				{"PG" , "PING" ,"HFCL Infotel Ltd." , "CDMA"},
				{"RC" , "RELIANCE" , "Reliance Communication Ltd." , "CDMA"},
				{"RG" , "RELIANCE" , "Reliance Communication Ltd." , "GSM"},
				{"RJ" , "RELIANCE" , "Reliance Jio Infocomm" , "GSM"},
				{"SP" , "SPICE" , "Spice Communications Limited." , "GSM"},
				{"SR" , "SUBRIN RINTEL" , "." , "GSM"},
				{"ST" , "S TEL" , "S Tel Pvt. Ltd." , "GSM"},
				{"T24" , "T24 (BIG BAZAAR)" , "TATA Teleservices Ltd. (Franchisee model)" , "GSM"},
				{"TD" , "TATA DOCOMO" , "TATA Teleservices Ltd." , "GSM"},
				{"TI" , "TATA INDICOM" , "TATA Teleservices Ltd." , "CDMA"},
				{"TN" , "UNINOR" , "Telenor Unitech Ltd." , "GSM"},
				{"UN" , "UNINOR" , "Telenor Unitech Ltd." , "GSM"},
				{"VC" , "VIRGIN MOBILE" , "TATA Teleservices Ltd. (Franchisee model)" , "CDMA"},
				{"VG" , "VIRGIN MOBILE" , "TATA Teleservices Ltd. (Franchisee model)" , "GSM"},
				{"VF" , "VODAFONE" , "Vodafone Essar Ltd." , "GSM"},
				{"VD" , "Videocon" , "Videocon Mobile Services." , "GSM"},
	};
	
	// Telecom circles
	public static String[][] telecomCircles = new String[][] {
				{"AP" , "Andhra Pradesh Telecom Circle." , "Andhra Pradesh"},
				{"AS" , "Assam Telecom Circle." , "Assam"},
				{"BR" , "Bihar and Jharkhand Telecom Circle." , "Bihar and Jharkhand"},
				{"CH" , "Chennai Metro Telecom Circle (includes Chennai, MEPZ and Mahabalipuram)." , "Chennai, MEPZ and Mahabalipuram"},
				{"DL" , "Delhi Metro Telecom Circle (includes NCR, Faridabad, Ghaziabad, Gurgaon and Noida)." , "Delhi NCR"},
				{"GJ" , "Gujarat Telecom Circle (includes Daman and Diu, Dadra and Nagar Haveli)." , "Gujarat"},
				{"HP" , "Himachal Pradesh Telecom Circle." , "Himachal Pradesh"},
				{"HR" , "Haryana Telecom Circle (excludes Faridabad, Gurgaon and Panchkula)." , "Haryana"},
				{"JK" , "Jammu and Kashmir Telecom Circle." , "Jammu and Kashmir"},
				{"KL" , "Kerala Telecom Circle (includes Lakshadweep)." , "Kerala" +" and Lakshadweep"},
				{"KA" , "Karnataka Telecom Circle." , "Karnataka"},
				{"KO" , "Kolkata Metro Telecom Circle (includes parts of Howrah, Hooghly, North and South 24 Parganas and Nadia Districts)." , "Kolkata"},
				{"MH" , "Maharashtra Telecom Circle (includes Goa but excludes Mumbai, Navi Mumbai and Kalyan)." , "Maharashtra"},
				{"MP" , "Madhya Pradesh and Chhattisgarh Telecom Circle." , "Madhya Pradesh and Chhattisgarh"},
				{"MU" , "Mumbai Metro Telecom Circle (includes Navi Mumbai and Kalyan)" , "Mumbai"},
				{"NE" , "North East India Telecom Circle (includes Arunachal Pradesh, Meghalaya, Mizoram, Nagaland, Manipur and Tripura)." , "North East India"},
				{"OR" , "Odisha Telecom Circle." , "Odisha"},
				{"PB" , "Punjab Telecom Circle (includes Chandigarh and Panchkula)." , "Punjab, Chandigarh and Panchkula"},
				{"RJ" , "Rajasthan Telecom Circle." , "Rajasthan"},
				{"TN" , "Tamil Nadu Telecom Circle (excludes CH Chennai, MEPZ, Mahabalipuram and Minjur and includes Puducherry except Yanam and Mahé)." , "Tamil Nadu"},
				{"UE" , "Uttar Pradesh (East) Telecom Circle." , "Uttar Pradesh (East)"},
				{"UW" , "Uttar Pradesh (West) and Uttarakhand Telecom Circle (excludes Ghaziabad and Noida)." , "Uttar Pradesh (West) and Uttarakhand "},
				{"WB" , "West Bengal Telecom Circle (includes Andaman and Nicobar Islands, Sikkim excludes Calcutta Telecom District)." , "West Bengal"},
				{"ZZ" , "Customer Care (All Over India)." , "Customer Care (All Over India)."},
				{"Istanbul-I (Thrace)","Istanbul-I (Thrace), Turkey",""},
				{"Istanbul-II (Anatolia)","Istanbul-II (Anatolia), Turkey",""},
				{"Eskisehir","Eskisehir, Turkey",""},
				{"Bursa","Bursa, Turkey",""},
				{"Yalova","Yalova, Turkey",""},
				{"Bilecik","Bilecik, Turkey",""},
				{"İzmir","İzmir, Turkey",""},
				{"Manisa","Manisa, Turkey",""},
				{"Antalya","Antalya, Turkey",""},
				{"Isparta","Isparta, Turkey",""},
				{"Burdur","Burdur, Turkey",""},
				{"Muğla","Muğla, Turkey",""},
				{"Aydın","Aydın, Turkey",""},
				{"Denizli","Denizli, Turkey",""},
				{"Kocaeli","Kocaeli, Turkey",""},
				{"Sakarya","Sakarya, Turkey",""},
				{"Balıkesir","Balıkesir, Turkey",""},
				{"Afyon","Afyon, Turkey",""},
				{"Kütahya","Kütahya, Turkey",""},
				{"Uşak","Uşak, Turkey",""},
				{"Tekirdağ","Tekirdağ, Turkey",""},
				{"Edirne","Edirne, Turkey",""},
				{"Çanakkale","Çanakkale, Turkey",""},
				{"Kırklareli","Kırklareli, Turkey",""},
				{"Ankara","Ankara, Turkey",""},
				{"Kırıkkale","Kırıkkale, Turkey",""},
				{"Adana","Adana, Turkey",""},
				{"Hatay","Hatay, Turkey",""},
				{"Osmaniye","Osmaniye, Turkey",""},
				{"Mersin","Mersin, Turkey",""},
				{"Konya","Konya, Turkey",""},
				{"Karaman","Karaman, Turkey",""},
				{"Gaziantep","Gaziantep, Turkey",""},
				{"Kahramanmaraş","Kahramanmaraş, Turkey",""},
				{"Sivas","Sivas, Turkey",""},
				{"Kilis","Kilis, Turkey",""},
				{"Kayseri","Kayseri, Turkey",""},
				{"Yozgat","Yozgat, Turkey",""},
				{"Tokat","Tokat, Turkey",""},
				{"Amasya","Amasya, Turkey",""},
				{"Samsun","Samsun, Turkey",""},
				{"Çorum","Çorum, Turkey",""},
				{"Kastamonu","Kastamonu, Turkey",""},
				{"Sinop","Sinop, Turkey",""},
				{"Karabük","Karabük, Turkey",""},
				{"Zonguldak","Zonguldak, Turkey",""},
				{"Bolu","Bolu, Turkey",""},
				{"Çankırı","Çankırı, Turkey",""},
				{"Bartın","Bartın, Turkey",""},
				{"Düzce","Düzce, Turkey",""},
				{"Aksaray","Aksaray, Turkey",""},
				{"Nevşehir","Nevşehir, Turkey",""},
				{"Kırşehir","Kırşehir, Turkey",""},
				{"Niğde","Niğde, Turkey",""},
				{"TRNC*","TRNC*, Turkey",""},
				{"Diyarbakır","Diyarbakır, Turkey",""},
				{"Şanlıurfa","Şanlıurfa, Turkey",""},
				{"Adıyaman","Adıyaman, Turkey",""},
				{"Malatya","Malatya, Turkey",""},
				{"Elazığ","Elazığ, Turkey",""},
				{"Bingöl","Bingöl, Turkey",""},
				{"Tunceli","Tunceli, Turkey",""},
				{"Van","Van, Turkey",""},
				{"Bitlis","Bitlis, Turkey",""},
				{"Muş","Muş, Turkey",""},
				{"Hakkari","Hakkari, Turkey",""},
				{"Erzurum","Erzurum, Turkey",""},
				{"Erzincan","Erzincan, Turkey",""},
				{"Ordu","Ordu, Turkey",""},
				{"Giresun","Giresun, Turkey",""},
				{"Gümüşhane","Gümüşhane, Turkey",""},
				{"Bayburt","Bayburt, Turkey",""},
				{"Trabzon","Trabzon, Turkey",""},
				{"Rize","Rize, Turkey",""},
				{"Artvin","Artvin, Turkey",""},
				{"Ağrı","Ağrı, Turkey",""},
				{"Kars","Kars, Turkey",""},
				{"Iğdır","Iğdır, Turkey",""},
				{"Ardahan","Ardahan, Turkey",""},
				{"Mardin","Mardin, Turkey",""},
				{"Siirt","Siirt, Turkey",""},
				{"Şırnak","Şırnak, Turkey",""},
				{"Batman","Batman, Turkey",""},
	};

	/**
	 * Walks operators from the first row and returns on the first code match, so lookup time grows
	 * with the table length.
	 */
	public static String[] findOperator(String code) {
		for(int i = 0; i < operators.length; i++) {
			// equalsIgnoreCase returns false for a null code, so a null input falls through to the
			// empty row; e.g. "at" matches the AT row.
			if(operators[i][0].equalsIgnoreCase(code))
				return operators[i];
		}
		
		// A miss yields four empty strings, matching the operator row width, while a hit returns
		// the table's own array, so writing into it changes the table.
		return new String[] {"", "", "", ""};
	}
	
	/**
	 * Same search as findOperator over telecomCircles, whose codes range from two-letter Indian
	 * circle codes to full Turkish place names.
	 */
	public static String[] findCircle(String code) {
		for(int i = 0; i < telecomCircles.length; i++) {
			// Matching ignores case, so "dl" returns the row whose third column is "Delhi NCR".
			if(telecomCircles[i][0].equalsIgnoreCase(code))
				return telecomCircles[i];
		}
		
		// A miss yields three empty strings; a Turkish hit also has an empty third column, so an
		// empty third field does not by itself mean the code was not found.
		return new String[] {"", "", ""};
	}
}
