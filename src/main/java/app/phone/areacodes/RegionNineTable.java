package app.phone.areacodes;

// Rows of {prefix, operator code, circle code} for the prefixes 9000 to 9999, one method per
// hundred. The codes are those of TelecomData.operators and TelecomData.telecomCircles.
public class RegionNineTable {

    /**
     * Rows for 9000 to 9099. As in the 7xxx and 8xxx tables the prefixes are four digits, in
     * ascending order with no repeats, and a prefix with no row gives no match. A new array is
     * built on every call, so a caller may change the result without affecting later calls.
     */
    public static String[][] getPrefixRows9000() {
        return new String[][]{
                {"9000", "AT", "AP"}, {"9001", "AT", "RJ"}, {"9002", "AT", "WB"}, {"9003", "AT", "CH"},
                {"9004", "AT", "MU"}, {"9005", "AT", "UE"}, {"9006", "AT", "BR"}, {"9007", "AT", "KO"},
                {"9008", "AT", "KA"}, {"9009", "ID", "MP"}, {"9013", "DP", "DL"}
        };
    }

    /**
     * Rows for 9100 to 9199.
     */
    public static String[][] getPrefixRows9100() {
        return new String[][]{
                {"9158", "VF", "MH"}, {"9159", "VF", "TN"}, {"9160", "VF", "AP"}, {"9163", "VF", "KO"},
                {"9164", "VF", "KA"}, {"9165", "VF", "MP"}, {"9166", "VF", "RJ"}, {"9167", "VF", "MU"},
                {"9173", "VF", "GJ"}, {"9176", "VF", "CH"}
        };
    }

    /**
     * Rows for 9200 to 9299.
     */
    public static String[][] getPrefixRows9200() {
        return new String[][]{
                {"9212", "TI", "DL"}, {"9214", "TI", "RJ"}, {"9216", "TI", "PB"}, {"9219", "TI", "UW"},
                {"9221", "TI", "MU"}, {"9225", "TI", "MH"}, {"9227", "TI", "GJ"}, {"9229", "TI", "MP"},
                {"9230", "TI", "KO"}, {"9246", "TI", "AP"}
        };
    }

    /**
     * Rows for 9300 to 9399.
     */
    public static String[][] getPrefixRows9300() {
        return new String[][]{
                {"9300", "RC", "MP"}, {"9304", "RC", "BR"}, {"9305", "RC", "UE"}, {"9310", "RC", "DL"},
                {"9314", "RC", "RJ"}, {"9320", "RC", "MU"}, {"9327", "RC", "GJ"}, {"9330", "RC", "KO"},
                {"9341", "RC", "KA"}, {"9347", "RC", "AP"}
        };
    }

    /**
     * Rows for 9400 to 9499.
     */
    public static String[][] getPrefixRows9400() {
        return new String[][]{
                {"9400", "CG", "KL"}, {"9406", "CG", "MP"}, {"9413", "CG", "RJ"}, {"9415", "CG", "UE"},
                {"9416", "CG", "HR"}, {"9417", "CG", "PB"}, {"9418", "CG", "HP"}, {"9419", "CG", "JK"},
                {"9433", "CG", "KO"}, {"9435", "CG", "AS"}, {"9437", "CG", "OR"}, {"9444", "CG", "CH"},
                {"9448", "CG", "KA"}
        };
    }

    /**
     * Rows for 9500 to 9599.
     */
    public static String[][] getPrefixRows9500() {
        return new String[][]{
                {"9500", "AT", "TN"}, {"9501", "AT", "PB"}, {"9503", "AT", "MH"}, {"9540", "ID", "DL"},
                {"9560", "AT", "DL"}, {"9566", "AT", "CH"}, {"9582", "VF", "DL"}, {"9591", "ID", "KA"},
                {"9597", "AT", "TN"}, {"9599", "AT", "DL"}
        };
    }

    /**
     * Rows for 9600 to 9699.
     */
    public static String[][] getPrefixRows9600() {
        return new String[][]{
                {"9600", "AT", "CH"}, {"9619", "VF", "MU"}, {"9620", "VF", "KA"}, {"9622", "AT", "JK"},
                {"9623", "ID", "MH"}, {"9633", "VF", "KL"}, {"9650", "ID", "DL"}, {"9654", "VF", "DL"},
                {"9686", "VF", "KA"}, {"9699", "TD", "MU"}
        };
    }

    /**
     * Rows for 9700 to 9799.
     */
    public static String[][] getPrefixRows9700() {
        return new String[][]{
                {"9701", "AT", "AP"}, {"9711", "VF", "DL"}, {"9717", "AT", "DL"}, {"9718", "ID", "DL"},
                {"9730", "AT", "MH"}, {"9731", "AT", "KA"}, {"9733", "VF", "WB"}, {"9742", "VF", "KA"},
                {"9744", "ID", "KL"}, {"9748", "AT", "KO"}
        };
    }

    /**
     * Rows for 9800 to 9899.
     */
    public static String[][] getPrefixRows9800() {
        return new String[][]{
                {"9810", "AT", "DL"}, {"9811", "VF", "DL"}, {"9814", "SP", "PB"}, {"9819", "VF", "MU"},
                {"9820", "VF", "MU"}, {"9822", "ID", "MH"}, {"9825", "VF", "GJ"}, {"9829", "AT", "RJ"},
                {"9830", "VF", "KO"}, {"9840", "AT", "CH"}, {"9841", "AC", "CH"}, {"9845", "AT", "KA"},
                {"9847", "ID", "KL"}, {"9849", "AT", "AP"}, {"9868", "DP", "DL"}, {"9869", "DP", "MU"}
        };
    }

    /**
     * Rows for 9900 to 9999. AreaCodeFinder also sends a bare "9" here, which matches no row.
     */
    public static String[][] getPrefixRows9900() {
        return new String[][]{
                {"9900", "AT", "KA"}, {"9910", "AT", "DL"}, {"9911", "ID", "DL"}, {"9920", "VF", "MU"},
                {"9930", "VF", "MU"}, {"9940", "AT", "CH"}, {"9945", "AT", "KA"}, {"9958", "AT", "DL"},
                {"9968", "DP", "DL"}, {"9969", "DP", "MU"}, {"9988", "VF", "PB"}, {"9999", "VF", "DL"}
        };
    }
}
