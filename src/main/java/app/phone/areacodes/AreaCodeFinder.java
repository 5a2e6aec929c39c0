package app.phone.areacodes;

/**
 * Top-level dispatcher: given a phone number, produces the
 * {@code String[][]} table needed to identify the city.
 *
 * <p>Dispatch is first by leading digit, then by the second digit.
 */
public class AreaCodeFinder {

    /**
     * Area-code tables starting with '1' (area codes 1xx — split by second digit).
     */
    private static String[][] regionOneCodes(String phone) {
        // Any other number starting with '1', including "10", "11", "19" or just "1", falls
        // through to the 9xx getter in the final else.
        if (phone.startsWith("12")) {
            return AreaCodeTable.getAreaCodes2xx();
        } else if (phone.startsWith("13")) {
            return AreaCodeTable.getAreaCodes3xx();
        } else if (phone.startsWith("14")) {
            return AreaCodeTable.getAreaCodes4xx();
        } else if (phone.startsWith("15")) {
            return AreaCodeTable.getAreaCodes5xx();
        } else if (phone.startsWith("16")) {
            return AreaCodeTable.getAreaCodes6xx();
        } else if (phone.startsWith("17")) {
            return AreaCodeTable.getAreaCodes7xx();
        } else if (phone.startsWith("18")) {
            return AreaCodeTable.getAreaCodes8xx();
        } else {
            return AreaCodeTable.getAreaCodes9xx();
        }
    }

    /**
     * Area-code tables starting with '2' (western Turkey/Aegean: 212–288).
     */
    private static String[][] westernCodes(String phone) {
        // One table covers every number starting with '2'; findCity picks the matching row, so the
        // phone argument is not consulted here.
        return CityCodes.westernCities();
    }

    /**
     * Area-code tables starting with '3' (central Anatolia: 312–392).
     */
    private static String[][] centralCodes(String phone) {
        return CityCodes.centralCities();
    }

    /**
     * Area-code tables starting with '4' (eastern Anatolia: 412–488).
     */
    private static String[][] easternCodes(String phone) {
        return CityCodes.easternCities();
    }

    /**
     * Prefix tables starting with '6' (only 600x is known).
     */
    private static String[][] sixPrefixCodes(String phone) {
        // Rows are four digits long, so a phone of just "600" reaches this table but matches no
        // row, and findCity returns null for it.
        if (phone.startsWith("600")) {
            return new String[][]{{"6001", "RJ", "RJ"}, {"6002", "RJ", "AS"}, {"6003", "RJ", "TN"}};
        }
        // Any other number starting with '6' has no table, and findCity treats null as "no match".
        return null;
    }

    /**
     * Prefix tables starting with '7' (70x, 71x, 72x … 79x).
     */
    private static String[][] sevenPrefixCodes(String phone) {
        if (phone.startsWith("70")) {
            return TelecomCodes.getPrefixTable7000s();
        } else if (phone.startsWith("71")) {
            return TelecomCodes.getPrefixTable7100s();
        } else if (phone.startsWith("72")) {
            return TelecomCodes.getPrefixTable7200s();
        } else if (phone.startsWith("73")) {
            return TelecomCodes.getPrefixTable7300s();
        } else if (phone.startsWith("74")) {
            return TelecomCodes.getPrefixTable7400s();
        } else if (phone.startsWith("75")) {
            return TelecomCodes.getPrefixTable7500s();
        } else if (phone.startsWith("76")) {
            return TelecomCodes.getPrefixTable7600s();
        } else if (phone.startsWith("77")) {
            return TelecomCodes.getPrefixTable7700s();
        } else if (phone.startsWith("78")) {
            return TelecomCodes.getPrefixTable7800s();
        } else {
            // Any number starting with '7' not caught above, including a bare "7", ends up with
            // the 7900s table.
            return TelecomCodes.getPrefixTable7900s();
        }
    }

    /**
     * Prefix tables starting with '8' (80x, 81x, … 89x).
     */
    private static String[][] eightPrefixCodes(String phone) {
        if (phone.startsWith("80")) {
            return PhonePrefixTable.getPrefixRows8000();
        } else if (phone.startsWith("81")) {
            return PhonePrefixTable.getPrefixRows8100();
        } else if (phone.startsWith("82")) {
            return PhonePrefixTable.getPrefixRows8200();
        } else if (phone.startsWith("83")) {
            return PhonePrefixTable.getPrefixRows8300();
        } else if (phone.startsWith("84")) {
            return PhonePrefixTable.getPrefixRows8400();
        } else if (phone.startsWith("85")) {
            return PhonePrefixTable.getPrefixRows8500();
        } else if (phone.startsWith("86")) {
            return PhonePrefixTable.getPrefixRows8600();
        } else if (phone.startsWith("87")) {
            return PhonePrefixTable.getPrefixRows8700();
        } else if (phone.startsWith("88")) {
            return PhonePrefixTable.getPrefixRows8800();
        } else {
            // The final else also takes a bare "8", which then matches a row only if some row code
            // is itself a prefix of "8".
            return PhonePrefixTable.getPrefixRows8900();
        }
    }

    /**
     * Prefix tables starting with '9' (90x … 99x).
     */
    private static String[][] ninePrefixCodes(String phone) {
        if (phone.startsWith("90")) {
            return RegionNineTable.getPrefixRows9000();
        } else if (phone.startsWith("91")) {
            return RegionNineTable.getPrefixRows9100();
        } else if (phone.startsWith("92")) {
            return RegionNineTable.getPrefixRows9200();
        } else if (phone.startsWith("93")) {
            return RegionNineTable.getPrefixRows9300();
        } else if (phone.startsWith("94")) {
            return RegionNineTable.getPrefixRows9400();
        } else if (phone.startsWith("95")) {
            return RegionNineTable.getPrefixRows9500();
        } else if (phone.startsWith("96")) {
            return RegionNineTable.getPrefixRows9600();
        } else if (phone.startsWith("97")) {
            return RegionNineTable.getPrefixRows9700();
        } else if (phone.startsWith("98")) {
            return RegionNineTable.getPrefixRows9800();
        } else {
            // The final else takes "99" and a bare "9" alike.
            return RegionNineTable.getPrefixRows9900();
        }
    }

    /**
     * Returns the city table (or prefix table) for {@code phone} that should
     * be searched, or {@code null} if the number cannot be handled.
     */
    private static String[][] codesForPrefix(String phone) {
        // Leading digits are mutually exclusive, so branch order does not matter. Numbers starting
        // with '0', '5', '+' or any non-digit, and the empty string, return null. A null phone
        // throws NullPointerException from startsWith.
        if (phone.startsWith("9")) {
            return ninePrefixCodes(phone);
        } else if (phone.startsWith("8")) {
            return eightPrefixCodes(phone);
        } else if (phone.startsWith("7")) {
            return sevenPrefixCodes(phone);
        } else if (phone.startsWith("6")) {
            return sixPrefixCodes(phone);
        } else if (phone.startsWith("2")) {
            return westernCodes(phone);
        } else if (phone.startsWith("3")) {
            return centralCodes(phone);
        } else if (phone.startsWith("4")) {
            return easternCodes(phone);
        } else if (phone.startsWith("1")) {
            return regionOneCodes(phone);
        }
        return null;
    }

    /**
     * Finds which city-table row matches {@code phone}'s area/prefix code.
     *
     * @return the matching {@code String[]} row ({@code [code, region, city]})
     *         or {@code null} if no match is found.
     */
    public static String[] findCity(String phone) {
        // Example: "3121234567" starts with '3', so the central table is searched, and its first
        // row "312" matches, giving {"312", "", "Ankara"}. "3131234567" starts with '3' too but
        // matches no row, so the result is null.
        String[][] table = codesForPrefix(phone);
        if (table != null) {
            for (int i = 0; i < table.length; i++) {
                // The first row whose code is a prefix wins, so if one code were a prefix of
                // another, the shorter would have to come later. Every row needs a non-null code
                // in column 0.
                if (phone.startsWith(table[i][0])) {
                    return table[i];
                }
            }
        }
        return null;
    }

}
