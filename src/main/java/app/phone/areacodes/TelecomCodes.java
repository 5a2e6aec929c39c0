/*
 * Supplies static tables that map four-digit number prefixes starting with 7 to an operator code
 * and a region code, with one method for each hundreds block from 7000 to 7900. Each method builds
 * and returns a fresh two-dimensional array, so nothing is cached or shared between calls. Rows in
 * every table are in ascending prefix order. Only the 7000 block lists every prefix in its range,
 * and the other blocks are sparse. No lookup logic is here, so callers pick the block and search
 * its rows themselves.
 */
package app.phone.areacodes;

// Each row: {number prefix, operator code, region code}.
public class TelecomCodes {
    /**
     * Returns all 100 prefixes from 7000 to 7099 in order, so row i holds prefix 7000 + i; for
     * example, row 29 is the 7029 entry, whose operator and region are both empty strings.
     */
    public static String[][] getPrefixTable7000s() {
        // The operator and region columns share some codes, as in the 7014 row where both are RJ,
        // so a code must be read by its column and not by its value.
        return new String[][]{
                {"7000", "RJ", "MP"}, {"7001", "RJ", "WB"}, {"7002", "RJ", "AS"}, {"7003", "RJ", "KO"},
                {"7004", "RJ", "BR"}, {"7005", "RJ", "NE"}, {"7006", "RJ", "JK"}, {"7007", "RJ", "UE"},
                {"7008", "RJ", "OR"}, {"7009", "RJ", "PB"}, {"7010", "RJ", "TN"}, {"7011", "RJ", "DL"},
                {"7012", "RJ", "KL"}, {"7013", "RJ", "AP"}, {"7014", "RJ", "RJ"}, {"7015", "RJ", "HR"},
                {"7016", "RJ", "GJ"}, {"7017", "RJ", "UW"}, {"7018", "RJ", "HP"}, {"7019", "RJ", "KA"},
                {"7020", "RJ", "MH"}, {"7021", "RJ", "MU"}, {"7022", "AT", "KA"}, {"7023", "AT", "RJ"},
                {"7024", "AT", "MP"}, {"7025", "ID", "KL"}, {"7026", "ID", "KA"}, {"7027", "VF", "HR"},
                {"7028", "AT", "MH"}, {"7029", "", ""}, {"7030", "VF", "MH"}, {"7031", "AC", "WB"},
                {"7032", "AT", "AP"}, {"7033", "AT", "BR"}, {"7034", "VF", "KL"}, {"7035", "AC", "AS"},
                {"7036", "ID", "AP"}, {"7037", "TN", "UW"}, {"7038", "ID", "MH"}, {"7039", "ID", "MU"},
                {"7040", "AC", "MH"}, {"7041", "TN", "GJ"}, {"7042", "AT", "DL"}, {"7043", "AT", "GJ"},
                {"7044", "AT", "KO"}, {"7045", "VF", "MU"}, {"7046", "ID", "GJ"}, {"7047", "VD", "MP"},
                {"7048", "TD", "GJ"}, {"7049", "ID", "MP"}, {"7050", "TN", "BR"}, {"7051", "AT", "JK"},
                {"7052", "ID", "UE"}, {"7053", "AC", "DL"}, {"7054", "AT", "UE"}, {"7055", "ID", "UW"},
                {"7056", "ID", "HR"}, {"7057", "ID", "MH"}, {"7058", "TN", "MH"}, {"7059", "AC", "KO"},
                {"7060", "AT", "UW"}, {"7061", "RG", "BR"}, {"7062", "AC", "RJ"}, {"7063", "AT", "WB"},
                {"7064", "VF", "OR"}, {"7065", "ID", "DL"}, {"7066", "VF", "MH"}, {"7067", "RG", "MP"},
                {"7068", "TN", "UE"}, {"7069", "VF", "GJ"}, {"7070", "AT", "BR"}, {"7071", "AC", "UE"},
                {"7072", "VF", "GJ"}, {"7073", "AT", "RJ"}, {"7074", "ID", "WB"}, {"7075", "UN", "AP"},
                {"7076", "VF", "WB"}, {"7077", "AT", "OR"}, {"7078", "UN", "UW"}, {"7079", "ID", "BR"},
                {"7080", "AT", "UE"}, {"7081", "VF", "UE"}, {"7082", "AT", "HR"}, {"7083", "ID", "MH"},
                {"7084", "ID", "UE"}, {"7085", "AT", "NE"}, {"7086", "AT", "AS"}, {"7087", "AT", "PB"},
                {"7088", "ID", "UW"}, {"7089", "ID", "MP"}, {"7090", "ID", "KA"}, {"7091", "AT", "BR"},
                {"7092", "ID", "TN"}, {"7093", "AT", "AP"}, {"7094", "VF", "TN"}, {"7095", "ID", "AP"},
                {"7096", "ID", "GJ"}, {"7097", "AC", "AP"}, {"7098", "AC", "WB"}, {"7099", "TN", "AS"}
        };
    }

    /**
     * Holds only four rows: 7100, 7103, 7111 and 7171. The last two have an empty operator code
     * even though their region is set.
     */
    public static String[][] getPrefixTable7100s() {
        // A new array is allocated on every call, so a caller that edits the returned rows does
        // not change what later calls return.
        return new String[][]{
                {"7100", "VD", "HR"}, {"7103", "RG", "MH"}, {"7111", "", "GJ"}, {"7171", "", "GJ"}
        };
    }

    /**
     * Returns 35 sparse rows for the 7200 block. 7222 is the only row here with an empty operator
     * code, and runs such as 7254 to 7257 repeat one operator and region pair.
     */
    public static String[][] getPrefixTable7200s() {
        // Prefixes between listed rows, such as 7201 to 7203, have no entry in this table.
        return new String[][]{
                {"7200", "TD", "TN"}, {"7204", "TD", "KA"}, {"7206", "TD", "HR"}, {"7207", "TD", "AP"},
                {"7208", "TD", "MU"}, {"7209", "TD", "BR"}, {"7210", "AC", "DL"}, {"7219", "AT", "MH"},
                {"7222", "", "GJ"}, {"7229", "VF", "RJ"}, {"7237", "ID", "UE"}, {"7250", "AT", "BR"},
                {"7254", "ID", "BR"}, {"7255", "ID", "BR"}, {"7256", "ID", "BR"}, {"7257", "ID", "BR"},
                {"7259", "AT", "KA"}, {"7262", "VF", "MH"}, {"7272", "AC", "UE"}, {"7273", "AC", "BR"},
                {"7275", "TD", "UE"}, {"7276", "TD", "MH"}, {"7277", "AC", "BR"}, {"7278", "AC", "KO"},
                {"7280", "VF", "BR"}, {"7281", "VF", "BR"}, {"7282", "VF", "BR"}, {"7283", "VF", "BR"},
                {"7289", "VF", "DL"}, {"7290", "VF", "DL"}, {"7291", "VF", "DL"}, {"7292", "VF", "DL"},
                {"7293", "AC", "KL"}, {"7298", "AC", "JK"}, {"7299", "AC", "CH"}
        };
    }

    /**
     * Returns 46 rows for the 7300 block. Empty values appear in both columns here, with 7333
     * lacking an operator and 7358 lacking a region, so neither column can be assumed filled.
     */
    public static String[][] getPrefixTable7300s() {
        // Because every prefix has four digits, string order and numeric order of these rows
        // agree; this block starts at 7301, not 7300.
        return new String[][]{
                {"7301", "AC", "BR"}, {"7303", "RG", "MH"}, {"7304", "RG", "MH"}, {"7305", "RG", "TN"},
                {"7306", "RG", "AP"}, {"7307", "RG", "PB"}, {"7308", "RG", "NE"}, {"7309", "ID", "UE"},
                {"7319", "AT", "BR"}, {"7322", "ID", "BR"}, {"7323", "ID", "BR"}, {"7324", "ID", "BR"},
                {"7333", "", "GJ"}, {"7340", "AT", "RJ"}, {"7347", "AT", "PB"}, {"7349", "VF", "BR"},
                {"7350", "ID", "MH"}, {"7351", "ID", "UW"}, {"7352", "ID", "BR"}, {"7353", "ID", "KA"},
                {"7354", "ID", "MP"}, {"7355", "VD", "PB"}, {"7356", "AT", "KL"}, {"7357", "VD", "HR"},
                {"7358", "AT", ""}, {"7359", "ID", "GJ"}, {"7360", "VF", "BR"}, {"7361", "VF", "BR"},
                {"7362", "VF", "BR"}, {"7370", "ID", "BR"}, {"7373", "AC", "TN"}, {"7376", "CG", "UE"},
                {"7377", "ID", "OR"}, {"7379", "VF", "UE"}, {"7381", "VF", "OR"}, {"7382", "CG", "AP"},
                {"7383", "UN", "GJ"}, {"7384", "UN", "WB"}, {"7385", "UN", "MH"}, {"7386", "UN", "AP"},
                {"7387", "AT", "MH"}, {"7388", "AT", "UE"}, {"7389", "AT", "MP"}, {"7396", "UN", "AP"},
                {"7398", "UN", "UE"}, {"7399", "AC", "AS"}
        };
    }

    /**
     * Returns 29 rows for the 7400 block, where 7446 has an operator code but an empty region.
     */
    public static String[][] getPrefixTable7400s() {
        // Operator and region pairs repeat across prefixes, for example 7491, 7493 and 7494 share
        // one pair, so a pair does not identify a single prefix.
        return new String[][]{
                {"7400", "VD", "HR"}, {"7401", "AC", "TN"}, {"7404", "TD", "HR"}, {"7406", "VF", "KA"},
                {"7407", "VF", "WB"}, {"7408", "VF", "UE"}, {"7409", "VF", "UW"}, {"7411", "TD", "KA"},
                {"7415", "TD", "MP"}, {"7416", "TD", "AP"}, {"7417", "TD", "UW"}, {"7418", "TD", "TN"},
                {"7419", "RC", "MH"}, {"7428", "RC", "DL"}, {"7429", "RC", "KL"}, {"7439", "RC", "KO"},
                {"7446", "VF", ""}, {"7450", "ID", "KO"}, {"7463", "AT", "BR"}, {"7474", "VF", "GJ"},
                {"7483", "RC", "KA"}, {"7488", "RC", "BR"}, {"7489", "RC", "MP"}, {"7490", "AT", "GJ"},
                {"7491", "ID", "BR"}, {"7493", "ID", "BR"}, {"7494", "ID", "BR"}, {"7498", "RC", "MU"},
                {"7499", "RC", "UE"}
        };
    }

    /**
     * Returns 41 rows for the 7500 block, and every row here has both codes filled in.
     */
    public static String[][] getPrefixTable7500s() {
        // Consecutive prefixes often share a pair, as 7530 to 7533 do, while gaps such as 7510 to
        // 7519 have no row at all.
        return new String[][]{
                {"7500", "ID", "UW"}, {"7501", "TD", "WB"}, {"7502", "AC", "TN"}, {"7503", "AC", "DL"},
                {"7505", "RG", "UE"}, {"7506", "VF", "MU"}, {"7507", "VF", "MH"}, {"7508", "VF", "PB"},
                {"7509", "ID", "AP"}, {"7520", "RC", "UW"}, {"7530", "AC", "DL"}, {"7531", "AC", "DL"},
                {"7532", "AC", "DL"}, {"7533", "AC", "DL"}, {"7540", "AT", "TN"}, {"7543", "AT", "BR"},
                {"7544", "VF", "BR"}, {"7545", "VF", "BR"}, {"7546", "VF", "BR"}, {"7547", "VF", "BR"},
                {"7549", "VF", "BR"}, {"7550", "VF", "KO"}, {"7559", "ID", "KL"}, {"7562", "ID", "BR"},
                {"7563", "ID", "BR"}, {"7564", "ID", "BR"}, {"7566", "VF", "MP"}, {"7567", "VF", "GJ"},
                {"7568", "AT", "RJ"}, {"7569", "RG", "AP"}, {"7570", "VF", "UE"}, {"7575", "VF", "GJ"},
                {"7577", "VF", "AS"}, {"7579", "CG", "UW"}, {"7585", "AT", "WB"}, {"7587", "CG", "MP"},
                {"7588", "CG", "MH"}, {"7589", "CG", "PB"}, {"7597", "CG", "RJ"}, {"7598", "CG", "TN"},
                {"7599", "CG", "UW"}
        };
    }

    /**
     * Returns 26 rows for the 7600 block, where 7612 is listed with a region but no operator code.
     */
    public static String[][] getPrefixTable7600s() {
        // The block start 7600 is present here, unlike the 7300 and 7700 blocks, which begin at
        // 7301 and 7702.
        return new String[][]{
                {"7600", "AT", "GJ"}, {"7602", "AT", "WB"}, {"7607", "AT", "UE"}, {"7609", "VF", "UW"},
                {"7612", "", "MP"}, {"7617", "ID", "MP"}, {"7620", "RG", "MH"}, {"7631", "VF", "BR"},
                {"7639", "VF", "TN"}, {"7654", "ID", "BR"}, {"7659", "ID", "AP"}, {"7665", "VF", "RJ"},
                {"7666", "RG", "MU"}, {"7667", "RG", "CH"}, {"7668", "RG", "UE"}, {"7669", "RG", "UW"},
                {"7670", "RG", "AP"}, {"7676", "RG", "KA"}, {"7677", "RG", "BR"}, {"7678", "ID", "UE"},
                {"7679", "RG", "WB"}, {"7687", "AC", "KO"}, {"7696", "TD", "PB"}, {"7697", "ID", "MP"},
                {"7698", "ID", "GJ"}, {"7699", "ID", "WB"}
        };
    }

    /**
     * Returns 45 rows for the 7700 block and holds the most empty codes of any table: nine rows,
     * among them 7770 to 7773, lack an operator, and 7727 lacks a region.
     */
    public static String[][] getPrefixTable7700s() {
        // The 7727 operator code is a single letter, so operator codes are not all two characters
        // long.
        return new String[][]{
                {"7702", "AT", "AP"}, {"7708", "AT", "TN"}, {"7709", "AT", "MH"}, {"7710", "AT", "MU"},
                {"7711", "", "GJ"}, {"7718", "AT", "MU"}, {"7719", "ID", "MH"}, {"7722", "", "GJ"},
                {"7727", "J", ""}, {"7731", "ID", "AP"}, {"7733", "", "GJ"}, {"7735", "RG", "OR"},
                {"7736", "TD", "KL"}, {"7737", "TD", "RJ"}, {"7738", "AT", "MU"}, {"7739", "AT", "BR"},
                {"7741", "ID", "MH"}, {"7742", "AT", "RJ"}, {"7745", "ID", "MH"}, {"7754", "AT", "UE"},
                {"7755", "AT", "UE"}, {"7756", "AT", "MH"}, {"7760", "AT", "KA"}, {"7762", "AT", "BR"},
                {"7763", "AT", "BR"}, {"7768", "VF", "MH"}, {"7770", "", "GJ"}, {"7771", "", "GJ"},
                {"7772", "", "GJ"}, {"7773", "", "GJ"}, {"7774", "ID", "MH"}, {"7775", "ID", "MH"},
                {"7776", "", "GJ"}, {"7777", "TN", "GJ"}, {"7778", "UN", "GJ"}, {"7779", "UN", "GJ"},
                {"7784", "AC", "UE"}, {"7786", "AC", "UE"}, {"7788", "", "GJ"}, {"7790", "AC", "RJ"},
                {"7794", "UN", "AP"}, {"7795", "TD", "KA"}, {"7797", "VF", "WB"}, {"7798", "VF", "MH"},
                {"7799", "VF", "AP"}
        };
    }

    /**
     * Returns 54 rows for the 7800 block, the largest of the sparse tables, with both codes filled
     * in on every row.
     */
    public static String[][] getPrefixTable7800s() {
        // Runs such as 7834 to 7836 and 7861 to 7863 each map to one pair, and the block ends with
        // every prefix from 7890 to 7899 present.
        return new String[][]{
                {"7800", "VF", "UE"}, {"7807", "AT", "HP"}, {"7808", "VF", "BR"}, {"7809", "AC", "OR"},
                {"7810", "AC", "TN"}, {"7813", "RG", "KA"}, {"7814", "RG", "PB"}, {"7817", "RG", "GJ"},
                {"7827", "RG", "DL"}, {"7828", "RG", "MP"}, {"7829", "VF", "KA"}, {"7830", "VF", "UW"},
                {"7833", "VF", "HP"}, {"7834", "ID", "DL"}, {"7835", "ID", "DL"}, {"7836", "ID", "DL"},
                {"7837", "VF", "PB"}, {"7838", "VF", "DL"}, {"7839", "CG", "UE"}, {"7840", "ID", "DL"},
                {"7842", "VG", "AP"}, {"7843", "AC", "UE"}, {"7844", "AC", "UE"}, {"7845", "TD", "TN"},
                {"7846", "RG", "KA"}, {"7849", "RG", "KA"}, {"7859", "RG", "DL"}, {"7860", "ID", "UE"},
                {"7861", "RG", "DL"}, {"7862", "RG", "DL"}, {"7863", "RG", "DL"}, {"7867", "SR", "MU"},
                {"7869", "AT", "MP"}, {"7870", "TN", "BR"}, {"7871", "TN", "TN"}, {"7872", "VF", "WB"},
                {"7873", "VF", "OR"}, {"7874", "VF", "GJ"}, {"7875", "VF", "MH"}, {"7876", "RG", "HR"},
                {"7877", "RG", "RJ"}, {"7878", "RG", "GJ"}, {"7879", "RG", "MP"}, {"7880", "AT", "UE"},
                {"7890", "ID", "KO"}, {"7891", "ID", "RJ"}, {"7892", "RJ", "KA"}, {"7893", "AT", "AP"},
                {"7894", "AT", "OR"}, {"7895", "AT", "UW"}, {"7896", "AT", "AS"}, {"7897", "AT", "UE"},
                {"7898", "AT", "MP"}, {"7899", "AT", "KA"}
        };
    }

    /**
     * Returns 20 rows for the 7900 block; 7961 has no region and 7999 has no operator.
     */
    public static String[][] getPrefixTable7900s() {
        // The rows jump from 7907 to 7930 and then to 7961, so most prefixes in this block have no
        // entry.
        return new String[][]{
                {"7900", "VD", "HR"}, {"7903", "RJ", "BR"}, {"7904", "RJ", "TN"}, {"7906", "RJ", "UW"},
                {"7907", "AT", "MP"}, {"7930", "RC", "MH"}, {"7961", "TD", ""}, {"7972", "RJ", "MH"},
                {"7977", "RJ", "MU"}, {"7978", "RJ", "OR"}, {"7979", "RJ", "BR"}, {"7980", "RJ", "KO"},
                {"7982", "RJ", "DL"}, {"7984", "RJ", "GJ"}, {"7989", "RJ", "AP"}, {"7990", "RJ", "MU"},
                {"7991", "RJ", "BR"}, {"7995", "AT", "AP"}, {"7997", "ID", "AP"}, {"7999", "", "GJ"}
        };
    }

}
