/*
 * Supplies fixed lookup rows that pair each listed four-digit prefix string with two short code
 * strings. The rows are split across ten static methods by the prefix's hundreds digit. The
 * methods share no state and never call one another, and each builds its array from literals, so
 * calls may come in any order and always give the same data. Every row has exactly three elements:
 * index 0 is the prefix, index 1 the first code and index 2 the second code. Within each method
 * the rows are strictly ascending by prefix with no repeats, and each hundred has prefixes with no
 * row at all.
 */
package app.phone.areacodes;

// Rows of {prefix, code, code} for the prefixes 8000 to 8999, one method per hundred.
public class PhonePrefixTable {

    /**
     * Returns the rows for prefixes 8000 through 8099. Every prefix from 8000 to 8019 has a row,
     * but the list then jumps from 8020 to 8030 and from 8030 to 8050. So a lookup of "8025" or
     * "8040" finds no row, and a caller must handle a missing prefix rather than expect all
     * hundred to be present.
     */
    public static String[][] getPrefixRows8000() {
        // The array literal is evaluated on every call, so each caller gets new outer and inner
        // arrays. Changing an element, for example setting rows[0][1], never alters what the next
        // call returns, though every call allocates all the rows again.
        return new String[][]{
                {"8000","RG","GJ"},
                {"8001","VF","WB"},
                {"8002","AT","BR"},
                {"8003","AT","RJ"},
                {"8004","CG","UE"},
                {"8005","CG","UE"},
                {"8006","VF","UW"},
                {"8007","VF","MH"},
                {"8008","AT","AP"},
                {"8009","AT","UE"},

                {"8010","RG","DL"},
                {"8011","AT","AS"},
                {"8012","AC","TN"},
                {"8013","AC","KO"},
                {"8014","AC","NE"},
                {"8015","TD","TN"},
                {"8016","AT","WB"},
                {"8017","VF","KO"},
                {"8018","AT","OR"},
                {"8019","TD","AP"},

                {"8020","SR","MU"},
                {"8030","SR","MU"},
                {"8050","TD","KA"},
                {"8051","VF","BR"},
                {"8052","VF","UE"},
                {"8053","VF","HR"},
                {"8054","VF","PB"},
                {"8055","RG","MH"},
                {"8056","AT","TN"},
                {"8057","ID","UW"},

                {"8058","ID","RJ"},
                {"8059","ID","HR"},
                {"8072","RJ","TN"},
                {"8073","RJ","KA"},
                {"8074","RJ","AP"},
                {"8077","RJ","UW"},
                {"8080","RG","MU"},
                {"8081","RG","UE"},
                {"8082","LM","MU"},
                {"8083","AC","BR"},

                {"8084","AT","BR"},
                {"8085","AT","MP"},
                {"8086","VF","KL"},
                {"8087","TD","MH"},
                {"8088","RG","KA"},
                {"8089","TD","KL"},
                {"8090","TD","UE"},
                {"8091","TD","HP"},
                {"8092","TD","BR"},
                {"8093","TD","OR"},

                {"8094","VF","RJ"},
                {"8095","VF","KA"},
                {"8096","ID","AP"},
                {"8097","TD","MU"},
                {"8098","VF","TN"},
                {"8099","RG","AP"}
        };
    }

    /**
     * Returns the rows for prefixes 8100 through 8198; 8199 has no row, and neither does 8110,
     * since the list goes from 8109 to 8111. Row 8170 has an empty second code, so code reading
     * index 2 must accept "" rather than assume two letters.
     */
    public static String[][] getPrefixRows8100() {
        // Every prefix is exactly four digits, so text order and numeric order agree: "8159" sorts
        // before "8169" both ways. A new row keeps the ascending order only if it is inserted at
        // its numeric position, for example 8110 between 8109 and 8111.
        return new String[][]{
                {"8100","RG","KO"},
                {"8101","RG","WB"},
                {"8102","RG","BR"},
                {"8103","RG","MP"},
                {"8104","MT","RJ"},
                {"8105","AT","KA"},
                {"8106","AT","AP"},
                {"8107","AT","RJ"},
                {"8108","ID","MU"},
                {"8109","TD","MP"},

                {"8111","SR","MH"},
                {"8115","TN","UE"},
                {"8116","AT","WB"},
                {"8119","AT","NE"},
                {"8120","ID","MP"},
                {"8121","ID","HR"},
                {"8122","TD","TN"},
                {"8123","TD","KA"},
                {"8124","ID","TN"},
                {"8125","TD","AP"},

                {"8126","AT","UW"},
                {"8127","AT","UE"},
                {"8128","AT","GJ"},
                {"8129","AT","KL"},
                {"8130","AT","DL"},
                {"8136","KI","NG"},
                {"8140","ID","GJ"},
                {"8141","VF","GJ"},
                {"8142","VF","AP"},
                {"8143","TD","AP"},

                {"8144","RG","CH"},
                {"8145","VF","WB"},
                {"8146","AT","PB"},
                {"8147","TD","KA"},
                {"8148","TD","TN"},
                {"8149","TD","MH"},
                {"8151","ID","KA"},
                {"8152","ID","KA"},
                {"8157","ID","KL"},
                {"8158","AT","WB"},

                {"8159","AT","WB"},
                {"8169","RJ","MU"},
                {"8170","AT",""},
                {"8171","AT","UW"},
                {"8177","TN","MH"},
                {"8179","AT","AP"},
                {"8180","TN","MH"},
                {"8181","AC","UE"},
                {"8185","ID","AP"},
                {"8191","ID","UW"},

                {"8194","ID","PB"},
                {"8195","ID","PB"},
                {"8196","ID","PB"},
                {"8197","AT","KA"},
                {"8198","ID","PB"}
        };
    }

    /**
     * Returns the rows for prefixes 8200 through 8299. The first row is 8200 and the next is 8220,
     * so 8201 to 8219 have no rows. Runs repeat the same pair: 8221 and 8222 both give ID and HR,
     * and 8223 to 8226 all give ID and MP. Each prefix still has its own row rather than a range
     * entry.
     */
    public static String[][] getPrefixRows8200() {
        // The codes sit at fixed positions. For the row {"8264","VD","GJ"}, index 1 gives "VD" and
        // index 2 gives "GJ". The same text can appear in either column: in {"8220","AT","TN"}
        // "TN" is at index 2, while 8270 has "TN" at index 1. Which column a code belongs to is
        // known only from its index, not from its text.
        return new String[][]{
                {"8200","RJ","GJ"},
                {"8220","AT","TN"},
                {"8221","ID","HR"},
                {"8222","ID","HR"},
                {"8223","ID","MP"},
                {"8224","ID","MP"},
                {"8225","ID","MP"},

                {"8226","ID","MP"},
                {"8227","ID","BR"},
                {"8228","ID","BR"},

                {"8229","ID","BR"},
                {"8230","RG","KL"},
                {"8231","RG","KL"},
                {"8232","RG","KL"},
                {"8233","TD","RJ"},
                {"8234","RG","MP"},
                {"8235","TD","BR"},
                {"8236","RG","MP"},
                {"8237","TD","MH"},

                {"8238","VF","GJ"},
                {"8239","VF","RJ"},
                {"8240","RJ","KO"},
                {"8248","RJ","TN"},
                {"8252","RG","BR"},
                {"8260","RG","OR"},
                {"8261","RG","HP"},
                {"8262","RG","HP"},
                {"8263","RG","HP"},
                {"8264","VD","GJ"},

                {"8265","TD","UW"},
                {"8266","TD","UW"},
                {"8267","TD","UW"},
                {"8268","VD","MU"},
                {"8269","VD","MP"},
                {"8270","TN","OR"},
                {"8271","TN","BR"},
                {"8273","TN","UW"},
                {"8275","CG","MH"},
                {"8277","CG","KA"},

                {"8279","RJ","UW"},
                {"8280","CG","OR"},
                {"8281","CG","KL"},
                {"8283","AT","PB"},
                {"8284","AT","PB"},
                {"8285","AC","DL"},
                {"8286","AC","MU"},
                {"8287","RG","DL"},
                {"8288","AT","PB"},
                {"8289","AT","PB"},

                {"8290","AT","RJ"},
                {"8291","TN","MU"},
                {"8292","AT","BR"},
                {"8293","TD","WB"},
                {"8294","AT","BR"},
                {"8295","AT","HR"},
                {"8296","TD","KO"},
                {"8297","VF","AP"},
                {"8298","VF","BR"},
                {"8299","RJ","UE"}
        };
    }

    /**
     * Returns the rows for prefixes 8300 through 8390. The last listed prefix is 8390, so 8391 to
     * 8399 have no rows. Row 8345 has an empty first code, so index 1 can be "" even when index 2
     * holds a value.
     */
    public static String[][] getPrefixRows8300() {
        // Trace a search for "8306" through the ascending rows: it passes 8305 and reaches 8307,
        // which is already greater. A scan that relies on the order can stop there and report no
        // match instead of reading to the end.
        return new String[][]{
                {"8300","CG","TN"},
                {"8301","BG","KL"},
                {"8302","RG","RJ"},
                {"8303","RG","UE"},
                {"8304","BG","KL"},
                {"8305","RG","MP"},
                {"8307","RG","UW"},
                {"8308","ID","MH"},
                {"8309","RJ","AP"},

                {"8317","VF","UW"},
                {"8318","RJ","GJ"},
                {"8320","RJ","DL"},
                {"8328","RJ","AP"},
                {"8330","CG","AP"},
                {"8333","TD","RJ"},
                {"8334","VF","KO"},
                {"8335","VF","KO"},
                {"8336","VF","KO"},
                {"8338","VF","OR"},

                {"8339","VF","OR"},
                {"8341","TN","AP"},
                {"8344","AC","TN"},
                {"8345","","WB"},
                {"8346","ID","WB"},
                {"8347","ID","GJ"},
                {"8348","VF","KO"},
                {"8349","AT","MP"},
                {"8357","VF","MP"},
                {"8358","VF","MP"},

                {"8359","VF","MP"},
                {"8368","RJ","DL"},
                {"8369","RJ","MU"},
                {"8370","VF","MP"},
                {"8374","AT","AP"},
                {"8375","VF","DL"},
                {"8376","VF","DL"},
                {"8377","VF","DL"},
                {"8378","ID","MH"},
                {"8379","ID","MH"},

                {"8383","TN","MU"},
                {"8386","AC","RJ"},
                {"8390","VF","MH"}
        };
    }

    /**
     * Returns the rows for prefixes 8400 through 8499. For example, "8456" lies in this hundred,
     * but the rows go from 8454 straight to 8457, so it has no entry. 8410, 8413 and 8415 through
     * 8420 are also absent.
     */
    public static String[][] getPrefixRows8400() {
        // Blank lines between rows only group them for reading. The groups differ in size, some
        // having just two or three rows, and the result is still one flat array of three-element
        // rows.
        return new String[][]{
                {"8400","AT","UE"},
                {"8401","TD","GJ"},
                {"8402","VF","AS"},

                {"8403","VF","AS"},
                {"8404","VF","BR"},
                {"8405","VF","BR"},
                {"8406","VF","BR"},
                {"8407","VF","BR"},
                {"8408","VF","MH"},

                {"8409","TN","BR"},
                {"8411","VF","MH"},
                {"8412","VF","MH"},
                {"8414","AT","NE"},
                {"8421","TN","MH"},
                {"8423","TN","UE"},
                {"8425","ID","MU"},

                {"8426","ID","RJ"},
                {"8427","AT","PB"},

                {"8428","AT","TN"},
                {"8430","RG","UW"},
                {"8431","RG","KA"},
                {"8432","MT","RJ"},
                {"8433","MT","RJ"},
                {"8434","TN","BR"},

                {"8435","ID","MP"},
                {"8436","TN","WB"},

                {"8437","ID","PB"},
                {"8438","TD","TN"},
                {"8439","TD","UW"},

                {"8445","TN","UW"},
                {"8446","TD","MH"},
                {"8447","VF","DL"},
                {"8449","ID","UW"},

                {"8451","AT","MU"},
                {"8453","MT","KA"},
                {"8454","AT","MU"},

                {"8457","CG","KL"},
                {"8459","MT","DL"},
                {"8460","TD","GJ"},

                {"8465","ID","AP"},
                {"8467","RG","DL"},
                {"8468","RG","DL"},

                {"8469","VF","GJ"},
                {"8470","RG","DL"},
                {"8471","RG","DL"},
                {"8476","ID","UW"},

                {"8483","TN","MH"},
                {"8484","TN","MH"},
                {"8485","TN","MH"},
                {"8486","VF","AS"},
                {"8487","TN","GJ"},

                {"8489","VF","TN"},
                {"8492","AT","JK"},
                {"8496","ID","KA"},
                {"8497","ID","KA"},
                {"8499","ID","MU"}
        };
    }

    /**
     * Returns the rows for prefixes 8500 through 8599. Row 8533 has an empty second code. 8565 to
     * 8569 all share AC as first code, but 8565 pairs it with UE while 8566 to 8569 pair it with
     * PB. Neighbouring prefixes can be merged into a range only after both codes are compared.
     */
    public static String[][] getPrefixRows8500() {
        // A search for "8599" ends on the last row. The prefixes around it, 8592 to 8594 and 8596
        // to 8598, find nothing because the list steps from 8591 to 8595 to 8599.
        return new String[][]{
                {"8500","CG","AP"},
                {"8501","ID","AP"},
                {"8502","ID","RJ"},
                {"8503","ID","RJ"},
                {"8504","ID","RJ"},
                {"8505","ID","DL"},
                {"8506","ID","DL"},
                {"8507","AC","BR"},
                {"8508","AC","TN"},
                {"8509","RG","WB"},

                {"8511","AT","GJ"},
                {"8512","ID","DL"},

                {"8513","ID","WB"},
                {"8514","ID","WB"},
                {"8515","ID","WB"},
                {"8516","VF","MP"},
                {"8517","VF","MP"},
                {"8518","VF","MP"},

                {"8521","AT","BR"},

                {"8522","TN","AP"},
                {"8526","AC","TN"},
                {"8527","AT","DL"},
                {"8528","VD","PB"},
                {"8529","VD","HR"},
                {"8530","VD","GJ"},

                {"8532","TN","UW"},
                {"8533","TN",""},

                {"8538","TN","BR"},
                {"8539","TN","BR"},
                {"8540","TN","BR"},
                {"8543","TN","UE"},

                {"8544","CG","BR"},
                {"8547","CG","KL"},

                {"8551","VF","MH"},
                {"8552","VF","MH"},
                {"8553","AC","KA"},

                {"8555","RJ","AP"},
                {"8557","VF","PB"},
                {"8558","VF","PB"},

                {"8560","AC","RJ"},
                {"8561","AC","RJ"},

                {"8565","AC","UE"},
                {"8566","AC","PB"},
                {"8567","AC","PB"},
                {"8568","AC","PB"},
                {"8569","AC","PB"},
                {"8574","AC","UE"},
                {"8575","AC","NE"},

                {"8577","ID","UW"},
                {"8578","ID","BR"},
                {"8579","ID","BR"},
                {"8582","AT","KO"},
                {"8583","AT","KO"},
                {"8584","AT","KO"},
                {"8585","VF","DL"},
                {"8586","VF","DL"},
                {"8587","VF","DL"},
                {"8588","VF","DL"},

                {"8590","RG","KL"},
                {"8591","RG","PB"},
                {"8595","RC","DL"},
                {"8599","VF","OR"}
        };
    }

    /**
     * Returns the rows for prefixes 8600 through 8699. Prefixes 8611 through 8620 have no rows,
     * because the list jumps from 8610 to 8621. The last prefix of the hundred, 8699, does have a
     * row.
     */
    public static String[][] getPrefixRows8600() {
        // Matching pairs need not be contiguous. 8674 and 8676 to 8678 all give VF and BR, yet
        // 8675 between them gives AC and TN. Code that infers a prefix's codes from its neighbours
        // would get 8675 wrong.
        return new String[][]{
                {"8600","AT","MH"},
                {"8601","VF","UE"},
                {"8602","TD","MP"},
                {"8603","TD","BR"},
                {"8604","TD","UE"},
                {"8605","ID","MH"},
                {"8606","ID","KL"},
                {"8607","ID","HR"},
                {"8608","ID","TN"},
                {"8609","ID","WB"},

                {"8610","RJ","TN"},
                {"8621","AC","KO"},
                {"8622","AC","KO"},
                {"8630","RJ","UW"},
                {"8639","RJ","AP"},
                {"8642","MT","WB"},

                {"8650","VF","UW"},

                {"8651","ID","BR"},
                {"8652","ID","MH"},
                {"8653","AT","WB"},
                {"8655","TD","MU"},
                {"8657","RG","MH"},
                {"8658","AT","OR"},

                {"8660","RJ","KA"},
                {"8667","RJ","TN"},
                {"8668","RJ","TN"},
                {"8670","AT","WB"},
                {"8674","VF","BR"},
                {"8675","AC","TN"},
                {"8676","VF","BR"},
                {"8677","VF","BR"},
                {"8678","VF","BR"},
                {"8679","AC","HP"},

                {"8680","ID","TN"},
                {"8681","ID","TN"},
                {"8682","ID","TN"},
                {"8683","ID","HR"},
                {"8685","VF","DL"},
                {"8686","AC","AP"},
                {"8687","RG","UE"},
                {"8688","RG","AP"},
                {"8690","RG","GJ"},
                {"8695","RG","TN"},

                {"8696","VF","RJ"},
                {"8697","VF","KO"},
                {"8698","VF","MH"},
                {"8699","TD","PB"}
        };
    }

    /**
     * Returns the rows for prefixes 8700 through 8799. The first codes here are not all two
     * characters: 8712 and 8792 carry "T24", and 8729 has an empty first code. Code that reads or
     * pads the codes at a fixed width would misread these rows.
     */
    public static String[][] getPrefixRows8700() {
        // After 8700 the next row is 8711, so 8701 through 8710 are absent. The last two rows,
        // 8798 and 8799, share RC as first code but differ at index 2.
        return new String[][]{
                {"8700","RJ","DL"},
                {"8711","MS","KA"},
                {"8712","T24","AP"},
                {"8713","VF","JK"},
                {"8714","TD","KL"},
                {"8715","VF","JK"},
                {"8716","VF","JK"},

                {"8722","ID","KA"},
                {"8724","VF","AS"},
                {"8726","ID","UE"},
                {"8728","ID","PB"},
                {"8729","","PB"},

                {"8737","TN","UE"},
                {"8741","ID","RJ"},

                {"8742","ID","DL"},
                {"8743","ID","DL"},
                {"8744","ID","DL"},
                {"8745","ID","DL"},
                {"8746","SP","KA"},
                {"8747","ID","KA"},
                {"8748","ID","KA"},
                {"8750","ID","DL"},

                {"8752","CG","AP"},
                {"8754","AT","TN"},
                {"8755","AT","UW"},
                {"8756","AT","UE"},
                {"8757","AT","BR"},
                {"8758","VF","GJ"},
                {"8759","AC","WB"},
                {"8760","AC","TN"},
                {"8762","CC","KA"},
                {"8763","CG","OR"},

                {"8764","CG","RJ"},
                {"8765","CG","UE"},
                {"8766","RC","RJ"},
                {"8767","RG","MU"},
                {"8768","VF","WB"},
                {"8769","AT","RJ"},
                {"8770","RJ","MP"},
                {"8777","RJ","WB"},
                {"8778","RJ","TN"},
                {"8786","SR","MH"},

                {"8787","SR","MH"},
                {"8790","AT","AP"},
                {"8791","TD","UW"},
                {"8792","T24","KA"},
                {"8793","TD","MH"},
                {"8794","VF","NE"},
                {"8795","VF","UE"},
                {"8796","AC","MH"},
                {"8797","TD","BR"},
                {"8798","RC","WB"},

                {"8799","RC","UE"}
        };
    }

    /**
     * Returns the rows for prefixes 8800 through 8899. Row 8815 has the one-character first code
     * "R", another row whose index 1 is not two letters. 8887 has no row, since the list goes from
     * 8886 to 8888.
     */
    public static String[][] getPrefixRows8800() {
        // 8800 and 8826 both map to AT and DL. The same pair of codes can belong to several
        // prefixes, so a search by codes rather than by prefix may match more than one row.
        return new String[][]{
                {"8800","AT","DL"},
                {"8801","AC","AP"},
                {"8802","AC","DL"},
                {"8803","AC","JK"},
                {"8804","AC","BR"},
                {"8805","ID","MH"},
                {"8806","VF","MH"},
                {"8807","TD","TN"},
                {"8808","ID","UE"},
                {"8809","AT","BR"},

                {"8811","AT","AS"},
                {"8813","VF","HR"},
                {"8814","VF","HR"},
                {"8815","R","MP"},
                {"8816","VF","HR"},
                {"8817","RG","MP"},

                {"8822","RG","AS"},
                {"8823","VF","MP"},
                {"8824","RG","RJ"},
                {"8825","VD","TN"},

                {"8826","AT","DL"},
                {"8827","AT","MP"},
                {"8828","VD","MU"},

                {"8838","RJ","TN"},
                {"8839","RJ","MP"},

                {"8844","LM","MU"},
                {"8851","RJ","DL"},
                {"8853","AT","UE"},
                {"8855","TN","MH"},
                {"8858","TN","UE"},
                {"8859","VF","UW"},
                {"8860","VF","DL"},
                {"8861","AT","KA"},
                {"8862","TN","MH"},
                {"8863","TN","BR"},

                {"8866","TD","GJ"},
                {"8867","TD","KA"},
                {"8870","AT","TN"},
                {"8871","TD","MP"},
                {"8872","ID","PB"},
                {"8873","ID","BR"},
                {"8874","VF","UE"},
                {"8875","VF","RJ"},
                {"8876","VF","AS"},
                {"8877","VF","BR"},

                {"8878","VF","MP"},
                {"8879","VF","MU"},
                {"8880","RG","KA"},
                {"8881","RG","UW"},
                {"8882","RG","DL"},
                {"8883","AC","TN"},
                {"8884","VF","KA"},
                {"8885","TD","AP"},
                {"8886","VF","AP"},
                {"8888","ID","MH"},
                {"8889","ID","MP"},

                {"8890","AT","RJ"},
                {"8891","TD","KL"},
                {"8892","AC","KA"},
                {"8893","RG","KL"},
                {"8894","AT","HP"},
                {"8895","CG","OR"},
                {"8896","AC","UE"},
                {"8897","AT","AP"},
                {"8898","AC","MU"},

                {"8899","RG","UW"}
        };
    }

    /**
     * Returns the rows for prefixes 8900 through 8999, but the first row is 8901, so "8900" itself
     * has no entry. 8998 is also missing between 8997 and 8999. Row 8949 holds the same text, RJ,
     * at both index 1 and index 2.
     */
    public static String[][] getPrefixRows8900() {
        // Every prefix from 8985 to 8996 has CG as first code, while the second codes vary. For
        // example, a lookup of "8990" returns {"8990","CG","MP"}, and 8989 returns the same two
        // codes in its own row.
        return new String[][]{
                {"8901","CG","HR"},
                {"8902","CG","KO"},
                {"8903","CG","TN"},
                {"8904","TD","KA"},
                {"8905","RG","GJ"},
                {"8906","AC","WB"},
                {"8907","AC","KL"},
                {"8908","AC","OR"},
                {"8909","AC","UW"},
                {"8910","RJ","KO"},

                {"8919","RJ","AP"},
                {"8923","TN","UW"},

                {"8925","MT","CH"},
                {"8926","MT","WB"},
                {"8927","RG","WB"},
                {"8928","RG","MH"},
                {"8929","RG","HR"},
                {"8930","VF","HR"},
                {"8933","ID","UE"},
                {"8938","ID","UW"},
                {"8939","VF","CH"},

                {"8940","VF","TN"},
                {"8943","VF","KL"},
                {"8947","AC","RJ"},
                {"8948","VF","UE"},
                {"8949","RJ","RJ"},

                {"8950","TD","HR"},
                {"8951","TD","KA"},
                {"8952","AT","NE"},
                {"8953","AT","UE"},
                {"8954","VF","UE"},
                {"8955","RG","RJ"},
                {"8956","RG","MH"},
                {"8957","RG","UE"},
                {"8958","ID","UW"},
                {"8959","ID","MP"},

                {"8960","TD","UE"},
                {"8961","TD","KO"},
                {"8962","TD","MP"},
                {"8965","ID","MP"},
                {"8967","AT","WB"},
                {"8968","AT","PB"},
                {"8969","AT","BR"},
                {"8970","ID","KA"},
                {"8971","AT","KA"},
                {"8972","AT","WB"},

                {"8973","AC","TN"},
                {"8974","AT","NE"},
                {"8975","ID","MH"},
                {"8976","TD","MH"},
                {"8977","TD","AP"},
                {"8978","AT","AP"},
                {"8979","AT","UW"},
                {"8980","VF","GJ"},
                {"8981","TD","KO"},
                {"8982","TD","MP"},

                {"8983","TD","MH"},
                {"8984","TD","OR"},
                {"8985","CG","AP"},
                {"8986","CG","BR"},
                {"8987","CG","BR"},
                {"8988","CG","HP"},
                {"8989","CG","MP"},
                {"8990","CG","MP"},
                {"8991","CG","MH"},
                {"8992","CG","PB"},

                {"8993","CG","RJ"},
                {"8994","CG","TN"},
                {"8995","CG","UW"},
                {"8996","CG","UW"},
                {"8997","AT","RJ"},
                {"8999","AT","MU"}
        };
    }
}
