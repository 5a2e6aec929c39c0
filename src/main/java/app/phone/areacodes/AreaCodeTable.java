/*
 * Supplies fixed lookup tables that pair four-digit phone prefixes with a place description, split
 * across eight static getters by the prefix's second digit, 2 through 9. Each getter builds a
 * String[][] whose rows are {code, second field, location} and returns it. Every code starts with
 * "1", and rows are in ascending code order. The getters share no state and need no call order, so
 * a caller wanting the whole set must call all eight and combine the results. No getter covers a
 * second digit of 0 or 1.
 */
package app.phone.areacodes;

/**
 * Has only static methods and no fields, so callers never need an instance; the implicit public
 * constructor yields an object with nothing to use.
 */
public class AreaCodeTable {
	
	/**
	 * Returns the rows whose code has '2' at index 1, running from "1201" to "1289". To pick a
	 * getter for a dialled prefix, read the character at index 1: for "1416" it is '4', so
	 * getAreaCodes4xx is the table to search. Not every number in the range has a row: there is
	 * "1210" and "1212" but no "1211". A search must therefore handle a miss.
	 */
	public static String[][] getAreaCodes2xx() {
		// The array initializer runs on every call, so each call yields a fresh outer array and
		// fresh row arrays. A caller may sort or overwrite its copy without affecting later calls.
		// The String elements are literals and immutable.
		String[][] areaCodes = { 
			{"1201", "", "Jersey City, New Jersey, United States"},
			{"1202", "", "District of Colum, Washington, DC, United States"},
			{"1203", "", "Bridgeport, Connecticut, United States"},
			{"1204", "", "Winnipeg, Manitoba, Canada"},
			{"1205", "", "Birmingham, Alabama, United States"},
			{"1206", "", "Seattle, Washington, United States"},
			{"1207", "", "Portland, Maine, United States"},
			{"1208", "", "Idaho, Idaho, United States"},
			{"1209", "", "Stockton, California, United States"},
			{"1210", "", "San Antonio,  Texas, United States"},
			{"1212", "", "New York, New York, United States"},
			{"1213", "", "Los Angeles, California, United States"},
			{"1214", "", "Dallas, Texas, United States"},
			{"1215", "", "Philadelphia,  Pennsylvania, United States"},
			{"1216", "", "Cleveland, Ohio, United States"},
			{"1217", "", "Springfield, Illinois, United States"},
			{"1218", "", "Duluth, Minnesota, United States"},
			{"1219", "", "Hammond, Indiana, United States"},
			{"1220", "", "Newark, Ohio, United States"},
			{"1223", "", "Lancaster, Pennsylvania, United States"},
			{"1224", "", "Elgin, Illinois, United States"},
			{"1225", "", "Baton Rouge, Louisiana, United States"},
			{"1226", "", "London, Ontario, Canada"},
			{"1228", "", "Gulfport, Mississippi, United States"},
			{"1229", "", "Albany, Georgia, United States"},
			{"1231", "", "Muskegon, Michigan, United States"},
			{"1234", "", "Akron, Ohio, United States"},
			{"1236", "", "Vancouver, British Columbia, Canada"},
			{"1239", "", "Cape Coral, Florida, United States"},
			{"1240", "", "Germantown, Maryland, United States"},
			{"1248", "", "Troy, Michigan, United States"},
			{"1249", "", "Sudbury, Ontario, Canada"},
			{"1250", "", "Kelowna, British Columbia, Canada"},
			{"1251", "", "Mobile, Alabama, United States"},
			{"1252", "", "Greenville, North Carolina, United States"},
			{"1253", "", "Tacoma, Washington, United States"},
			{"1254", "", "Killeen, Texas, United States"},
			{"1256", "", "Huntsville, Alabama, United States"},
			{"1260", "", "Fort Wayne, Indiana, United States"},
			{"1262", "", "Kenosha, Wisconsin, United States"},
			{"1267", "", "Philadelphia, Pennsylvania, United States"},
			{"1269", "", "Kalamazoo, Michigan, United States"},
			{"1270", "", "Bowling Green, Kentucky, United States"},
			{"1272", "", "Scranton, Pennsylvania, United States"},
			{"1276", "", "Bristol, Virginia, United States"},
			{"1279", "", "Sacramento, California, United States"},
			{"1281", "", "Houston, Texas, United States"},
			{"1289", "", "Hamilton, Ontario, Canada"},
		};
		// Every code has exactly four digits, so String.compareTo order matches numeric order:
		// "1281" versus "1289" first differs at index 3, and '1' < '9'. Arrays.binarySearch with a
		// comparator on column 0 therefore works on a returned array, as long as the caller has
		// not reordered it.
		return areaCodes;
	}
	/**
	 * Most location strings here begin with a space, such as " Denver, Colorado, United States",
	 * while "1306" and "1343" do not. Untrimmed, " Los Angeles, California, United States" under
	 * "1310" does not equal "Los Angeles, California, United States" under "1213". Comparing or
	 * displaying locations should trim them first.
	 */
	public static String[][] getAreaCodes3xx() {
		// Column 1 holds "" in every row of every getter, so reading it yields an empty string
		// rather than null.
		String[][] areaCodes = { 
			{"1301", "", " Germantown, Maryland, United States"},
			{"1302", "", " Delaware, Delaware, United States"},
			{"1303", "", " Denver, Colorado, United States"},
			{"1304", "", " West Virginia, West Virginia, United States"},
			{"1305", "", " Miami, Florida, United States"},
			{"1306", "", "Saskatoon, Saskatchewan, Canada"},
			{"1307", "", " Wyoming, Wyoming, United States"},
			{"1308", "", " Grand Island, Nebraska, United States"},
			{"1309", "", " Peoria, Illinois, United States"},
			{"1310", "", " Los Angeles, California, United States"},
			{"1312", "", " Chicago, Illinois, United States"},
			{"1313", "", " Detroit, Michigan, United States"},
			{"1314", "", " St. Louis, Missouri, United States"},
			{"1315", "", " Syracuse, New York, United States"},
			{"1316", "", " Wichita, Kansas, United States"},
			{"1317", "", " Indianapolis, Indiana, United States"},
			{"1318", "", " Shreveport, Louisiana, United States"},
			{"1319", "", " Cedar Rapids, Iowa, United States"},
			{"1320", "", " St. Cloud, Minnesota, United States"},
			{"1321", "", " Orlando, Florida, United States"},
			{"1323", "", " Los Angeles, California, United States"},
			{"1325", "", " Abilene, Texas, United States"},
			{"1330", "", " Akron, Ohio, United States"},
			{"1331", "", " Aurora, Illinois, United States"},
			{"1332", "", " New York, New York, United States"},
			{"1334", "", " Montgomery, Alabama, United States"},
			{"1336", "", " Greensboro, North Carolina, United States"},
			{"1337", "", " Lafayette, Louisiana, United States"},
			{"1339", "", " Boston, Massachusetts, United States"},
			{"1340", "", " Virgin Islands, Virgin Islands, United States"},
			{"1343", "", "Ottawa, Ontario, Canada"},
			{"1346", "", " Houston, Texas, United States"},
			{"1347", "", " New York, New York, United States"},
			{"1351", "", " Lowell, Massachusetts, United States"},
			{"1352", "", " Gainesville, FL Florida, United States"},
			{"1360", "", " Vancouver, Washington, United States"},
			{"1361", "", " Corpus Christi, Texas, United States"},
			{"1364", "", " Bowling Green, Kentucky, United States"},
			{"1365", "", " Hamilton, Ontario, Canada"},
			{"1367", "", " Quebec, Canada"},
			{"1380", "", " Columbus, Ohio, United States"},
			{"1385", "", " Salt Lake City, Utah, United States"},
			{"1386", "", " Palm Coast, Florida, United States"},
		};
		// The location column splits on commas into a varying number of parts. " Quebec, Canada"
		// under "1367" gives two, while " Gainesville, FL Florida, United States" gives three.
		// Code that reads the city or state by a fixed index must check the part count first.
		return areaCodes;
	}
	
	/**
	 * Parts of the location may carry extra inner spaces. " Toronto, Ontario,  Canada" under
	 * "1416" splits on "," into " Toronto", " Ontario" and "  Canada". " Montreal, Quebec ,
	 * Canada" under "1438" leaves "Quebec " with a trailing space. Each part needs trimming before
	 * it is compared.
	 */
	public static String[][] getAreaCodes4xx() {
		// The "1406" row, "Montana  Montana, United States", has only one comma. It splits into
		// two parts, the first holding both names separated by two spaces, so a three-part parse
		// fails on it.
		String[][] areaCodes = { 
			{"1401","","Providence, Rhode Island, United States"},
			{"1402","","Omaha,  Nebraska, United States"},
			{"1403","","Calgary, Alberta, Canada"},
			{"1404","","Atlanta,  Georgia, United States"},
			{"1405","","Oklahoma City, Oklahoma, United States"},
			{"1406","","Montana  Montana, United States"},
			{"1407","","Orlando, Florida, United States"},
			{"1408","","San Jose, California, United States"},
			{"1409","","Beaumont, Texas, United States"},
			{"1410","","Baltimore, Maryland, United States"},
			{"1412","","Pittsburgh, Pennsylvania, United States"},
			{"1413","","Springfield, Massachusetts, United States"},
			{"1414","","Milwaukee, Wisconsin, United States"},
			{"1415","","San Francisco, California, United States"},
			{"1416",""," Toronto, Ontario,  Canada"},
			{"1417","","Springfield, Missouri, United States"},
			{"1418","", " Quebec, Canada"},
			{"1419","","Toledo,  Ohio, United States"},
			{"1423","","Chattanooga,  Tennessee, United States"},
			{"1424","","Los Angeles, California, United States"},
			{"1425","","Bellevue, Washington, United States"},
			{"1430","","Tyler, Texas, United States"},
			{"1431","", " Manitoba, Canada"},
			{"1432","","Midland,  Texas, United States"},
			{"1434","","Lynchburg,  Virginia, United States"},
			{"1435","","St. George, Utah, United States"},
			{"1437","", " Toronto, Ontario, Canada"},
			{"1438","", " Montreal, Quebec , Canada"},
			{"1440","","Parma, Ohio, United States"},
			{"1442","","Oceanside, California, United States"},
			{"1443","","Baltimore, Maryland, United States"},
			{"1445","","Philadelphia, Pennsylvania, United States"},
			{"1450","","Granby, Quebec, Canada"},
			{"1458","","Eugene, Oregon, United States"},
			{"1463","","Indianapolis,  Indiana, United States"},
			{"1469","","Dallas, Texas, United States"},
			{"1470","","Atlanta, Georgia, United States"},
			{"1475","","Bridgeport, Connecticut, United States"},
			{"1478","","Macon, Georgia, United States"},
			{"1479","","Fort Smith, Arkansas, United States"},
			{"1480","","Mesa, Arizona, United States"},
			{"1484","","Allentown, Pennsylvania, United States"},
		};
		// Checked row by row, the trimmed text after the last comma is "United States" or "Canada"
		// in every getter. A caller can use it to tell the two countries apart without a separate
		// column.
		return areaCodes;
	}
	
	/**
	 * The same place can appear under several codes. "London, Ontario, Canada" is the location for
	 * "1519" and "1548", and also for "1226" in the 2xx getter. A reverse lookup from location to
	 * code can match several rows, across several getters, and must return either the first match
	 * or all of them.
	 */
	public static String[][] getAreaCodes5xx() {
		// "1506" ("New Brunswick, Canada") and "1581" ("Quebec, Canada") have only two parts. For
		// these, the first part is a province rather than a city.
		String[][] areaCodes = { 
			{"1501", "", "Little Rock,  Arkansas, United States"},
			{"1502", "", "Louisville, Kentucky, United States"},
			{"1503", "", "Portland, Oregon, United States"},
			{"1504", "", "New Orleans, Louisiana, United States"},
			{"1505", "", "Albuquerque, New Mexico, United States"},
			{"1506", "", "New Brunswick, Canada"},
			{"1507", "", "Rochester, Minnesota, United States"},
			{"1508", "", "Worcester, Massachusetts, United States"},
			{"1509", "", "Spokane, Washington, United States"},
			{"1510", "", "Oakland, California, United States"},
			{"1512", "", "Austin, Texas, United States"},
			{"1513", "", "Cincinnati, Ohio, United States"},
			{"1514", "", "Montreal, Quebec , Canada"},
			{"1515", "", "Des Moines, Iowa, United States"},
			{"1516", "", "Hempstead, New York, United States"},
			{"1517", "", "Lansing, Michigan, United States"},
			{"1518", "", "Albany, New York, United States"},
			{"1519", "", "London, Ontario, Canada"},
			{"1520", "", "Tucson, Arizona, United States"},
			{"1530", "", "Redding, California, United States"},
			{"1531", "", "Omaha, Nebraska, United States"},
			{"1534", "", "Eau Claire, Wisconsin, United States"},
			{"1539", "", "Tulsa, Oklahoma, United States"},
			{"1540", "", "Roanoke, Virginia, United States"},
			{"1541", "", "Eugene, Oregon, United States"},
			{"1548", "", "London, Ontario, Canada"},
			{"1551", "", "Jersey City, New Jersey, United States"},
			{"1559", "", "Fresno, California, United States"},
			{"1561", "", "West Palm Beach, Florida, United States"},
			{"1562", "", "Long Beach, California, United States"},
			{"1563", "", "Davenport, IA Iowa, United States"},
			{"1564", "", "Vancouver, Washington, United States"},
			{"1567", "", "Toledo, Ohio, United States"},
			{"1570", "", "Scranton, Pennsylvania, United States"},
			{"1571", "", "Arlington, Virginia, United States"},
			{"1573", "", "Columbia, Missouri, United States"},
			{"1574", "", "South Bend, Indiana, United States"},
			{"1575", "", "Las Cruces, New Mexico, United States"},
			{"1579", "", "Granby, Quebec, Canada"},
			{"1580", "", "Lawton, Oklahoma, United States"},
			{"1581", "", "Quebec, Canada"},
			{"1585", "", "Rochester, New York, United States"},
			{"1586", "", "Warren, Michigan, United States"},
			{"1587", "", "Calgary, Alberta, Canada"},
		};
		return areaCodes;
	}
	
	/**
	 * Rows "1670", "1671" and "1684" repeat one name in both of their first two parts, as in
	 * "Guam, Guam, United States", and still end in "United States". Grouping by the second part
	 * therefore gives each of them its own group.
	 */
	public static String[][] getAreaCodes6xx() {
		// "1639" is "Saskatchewan, Canada", a two-part location with no city. It follows the same
		// pattern as "1367" and "1431" in the other getters.
		String[][] areaCodes = { 
			{"1601", "", "Jackson, Mississippi, United States"},
			{"1602", "", "Phoenix, Arizona, United States"},
			{"1603", "", "New Hampshire, New Hampshire, United States"},
			{"1604", "", "Vancouver, British Columbia, Canada"},
			{"1605", "", "South Dakota, South Dakota, United States"},
			{"1606", "", "Ashland, Kentucky, United States"},
			{"1607", "", "Binghamton, New York, United States"},
			{"1608", "", "Madison, Wisconsin, United States"},
			{"1609", "", "Trenton, New Jersey, United States"},
			{"1610", "", "Allentown, Pennsylvania, United States"},
			{"1612", "", "Minneapolis, Minnesota, United States"},
			{"1613", "", "Ottawa, Ontario, Canada"},
			{"1614", "", "Columbus, Ohio, United States"},
			{"1615", "", "Nashville, Tennessee, United States"},
			{"1616", "", "Grand Rapids, Michigan, United States"},
			{"1617", "", "Boston, Massachusetts, United States"},
			{"1618", "", "Belleville, Illinois, United States"},
			{"1619", "", "San Diego, California, United States"},
			{"1620", "", "Hutchinson, Kansas, United States"},
			{"1623", "", "Phoenix, Arizona, United States"},
			{"1626", "", "Pasadena, California, United States"},
			{"1628", "", "San Francisco, California, United States"},
			{"1629", "", "Nashville, Tennessee, United States"},
			{"1630", "", "Aurora, Illinois, United States"},
			{"1631", "", "Brentwood, New York, United States"},
			{"1636", "", "O'Fallon, Missouri, United States"},
			{"1639", "", "Saskatchewan, Canada"},
			{"1640", "", "Trenton, New Jersey, United States"},
			{"1641", "", "Mason City, Iowa, United States"},
			{"1646", "", "New York, New York, United States"},
			{"1647", "", "Toronto, Ontario, Canada"},
			{"1650", "", "San Mateo, California, United States"},
			{"1651", "", "St. Paul, Minnesota, United States"},
			{"1657", "", "Anaheim, California, United States"},
			{"1660", "", "Sedalia, Missouri, United States"},
			{"1661", "", "Bakersfield, California, United States"},
			{"1662", "", "Southaven, Mississippi, United States"},
			{"1667", "", "Baltimore, Maryland, United States"},
			{"1669", "", "San Jose, California, United States"},
			{"1670", "", "Northern Mariana Islands, Northern Mariana Islands, United States"},
			{"1671", "", "Guam, Guam, United States"},
			{"1678", "", "Atlanta, Georgia, United States"},
			{"1680", "", "Syracuse, New York, United States"},
			{"1681", "", "West Virginia, West Virginia, United States"},
			{"1682", "", "Fort Worth, Texas, United States"},
			{"1684", "", "American Samoa, American Samoa, United States"},
		};
		return areaCodes;
	}
	
	/**
	 * Some location parts join two names with a slash: "1709" has "Newfoundland/Labrador, Canada"
	 * and "1782" has "Nova Scotia/PE Island, Canada". Splitting on commas keeps each joined pair
	 * as one part.
	 */
	public static String[][] getAreaCodes7xx() {
		// This table also shows that one city often spans several codes. "Los Angeles, California,
		// United States" appears here for "1747", and elsewhere for "1213", "1424" and "1818".
		String[][] areaCodes = { 
			{"1701", "", "North Dakota, North Dakota, United States"},
			{"1702", "", "Las Vegas, Nevada, United States"},
			{"1703", "", "Arlington, Virginia, United States"},
			{"1704", "", "Charlotte, North Carolina, United States"},
			{"1705", "", "Sudbury, Ontario, Canada"},
			{"1706", "", "Augusta, Georgia, United States"},
			{"1707", "", "Santa Rosa, California, United States"},
			{"1708", "", "Cicero, Illinois, United States"},
			{"1709", "", "Newfoundland/Labrador, Canada"},
			{"1712", "", "Sioux City, Iowa, United States"},
			{"1713", "", "Houston, Texas, United States"},
			{"1714", "", "Anaheim, California, United States"},
			{"1715", "", "Eau Claire, Wisconsin, United States"},
			{"1716", "", "Buffalo, New York, United States"},
			{"1717", "", "Lancaster, Pennsylvania, United States"},
			{"1718", "", "New York, New York, United States"},
			{"1719", "", "Colorado Springs, Colorado, United States"},
			{"1720", "", "Denver, Colorado, United States"},
			{"1724", "", "New Castle, Pennsylvania, United States"},
			{"1725", "", "Las Vegas, Nevada, United States"},
			{"1726", "", "San Antonio, Texas, United States"},
			{"1727", "", "St. Petersburg, Florida, United States"},
			{"1731", "", "Jackson, Tennessee, United States"},
			{"1732", "", "Toms River, New Jersey, United States"},
			{"1734", "", "Ann Arbor, Michigan, United States"},
			{"1737", "", "Austin, Texas, United States"},
			{"1740", "", "Newark, Ohio, United States"},
			{"1743", "", "Greensboro, North Carolina, United States"},
			{"1747", "", "Los Angeles, California, United States"},
			{"1754", "", "Fort Lauderdale, Florida, United States"},
			{"1757", "", "Virginia Beach, Virginia, United States"},
			{"1760", "", "Oceanside, California, United States"},
			{"1762", "", "Augusta, Georgia, United States"},
			{"1763", "", "Brooklyn Park, Minnesota, United States"},
			{"1765", "", "Muncie, Indiana, United States"},
			{"1769", "", "Jackson, Mississippi, United States"},
			{"1770", "", "Roswell, Georgia, United States"},
			{"1772", "", "Port St. Lucie, Florida, United States"},
			{"1773", "", "Chicago, Illinois, United States"},
			{"1774", "", "Worcester, Massachusetts, United States"},
			{"1775", "", "Reno, Nevada, United States"},
			{"1778", "", "Vancouver, British Columbia, Canada"},
			{"1779", "", "Rockford, Illinois, United States"},
			{"1780", "", "Edmonton, Alberta, Canada"},
			{"1781", "", "Boston, Massachusetts, United States"},
			{"1782", "", "Nova Scotia/PE Island, Canada"},
			{"1785", "", "Topeka, Kansas, United States"},
			{"1786", "", "Miami, Florida, United States"},
			{"1787", "", "Puerto Rico, Puerto Rico, United States"},
		};
		return areaCodes;
		
	}
	/**
	 * "1807", "Kenora Ontario,  Canada", has a single comma, so city and province share the first
	 * part. "1867", "Northern Canada, Canada", has a region name in place of a city.
	 */
	public static String[][] getAreaCodes8xx() {
		// Codes are sparse here: after "1820" the next row is "1825". A lookup for "1821" misses
		// even though it lies inside the range this getter covers.
		String[][] areaCodes = { 
			{"1801", "", "Salt Lake City, Utah, United States"},
			{"1802", "", "Vermont, Vermont, United States"},
			{"1803", "", "Columbia, South Carolina, United States"},
			{"1804", "", "Richmond, Virginia, United States"},
			{"1805", "", "Oxnard, California, United States"},
			{"1806", "", "Lubbock, Texas, United States"},
			{"1807", "", "Kenora Ontario,  Canada"},
			{"1808", "", "Hawaii, Hawaii, United States"},
			{"1810", "", "Flint, Michigan, United States"},
			{"1812", "", "Evansville, Indiana, United States"},
			{"1813", "", "Tampa, Florida, United States"},
			{"1814", "", "Erie, Pennsylvania, United States"},
			{"1815", "", "Rockford, Illinois, United States"},
			{"1816", "", "Kansas City, Missouri, United States"},
			{"1817", "", "Fort Worth, Texas, United States"},
			{"1818", "", "Los Angeles, California, United States"},
			{"1819", "", "Sherbrooke, Quebec, Canada"},
			{"1820", "", "Oxnard, California, United States"},
			{"1825", "", "Calgary, Alberta, Canada"},
			{"1828", "", "Asheville, North Carolina, United States"},
			{"1830", "", "New Braunfels, Texas, United States"},
			{"1831", "", "Salinas, California, United States"},
			{"1832", "", "Houston,  Texas, United States"},
			{"1838", "", "Albany, New York, United States"},
			{"1843", "", "Charleston, South Carolina, United States"},
			{"1845", "", "New City, New York, United States"},
			{"1847", "", "Elgin, llinois, United States"},
			{"1848", "", "Toms River, New Jersey, United States"},
			{"1850", "", "Tallahassee, Florida, United States"},
			{"1854", "", "Charleston, South Carolina, United States"},
			{"1856", "", "Camden, New Jersey, United States"},
			{"1857", "", "Boston, Massachusetts, United States"},
			{"1858", "", "San Diego, California, United States"},
			{"1859", "", "Lexington-Fayette, Kentucky, United States"},
			{"1860", "", "Hartford, Connecticut, United States"},
			{"1862", "", "Newark, New Jersey, United States"},
			{"1863", "", "Lakeland, Florida, United States"},
			{"1864", "", "Greenville, South Carolina, United States"},
			{"1865", "", "Knoxville, Tennessee, United States"},
			{"1867", "", "Northern Canada, Canada"},
			{"1870", "", "Jonesboro, Arkansas, United States"},
			{"1872", "", "Chicago, Illinois, United States"},
			{"1873", "", "Sherbrooke, Quebec, Canada"},
			{"1878", "", "Pittsburgh, Pennsylvania, United States"},
		};
		return areaCodes;
	}
	
	/**
	 * Some location strings repeat text from other getters exactly. "1902" carries the same text
	 * as "1782", and "1986" the same as "1208". Deduplicating by location therefore has to look
	 * across all eight arrays, not just one.
	 */
	public static String[][] getAreaCodes9xx() {
		// "1930", "Evansville,  Indiana, United States", has two spaces after its first comma.
		// Trimming each part after splitting on "," gives "Evansville", "Indiana" and "United
		// States".
		String[][] areaCodes = { 
			{"1901", "", "Memphis, Tennessee, United States"},
			{"1902", "", "Nova Scotia/PE Island, Canada"},
			{"1903", "", "Tyler, Texas, United States"},
			{"1904", "", "Jacksonville, Florida, United States"},
			{"1905", "", "Hamilton, Ontario, Canada"},
			{"1906", "", "Marquette, Michigan, United States"},
			{"1907", "", "Alaska, Alaska, United States"},
			{"1908", "", "Elizabeth, New Jersey, United States"},
			{"1909", "", "San Bernardino, California, United States"},
			{"1910", "", "Fayetteville, North Carolina, United States"},
			{"1912", "", "Savannah, Georgia, United States"},
			{"1913", "", "Overland Park, Kansas, United States"},
			{"1914", "", "Yonkers, New York, United States"},
			{"1915", "", "El Paso, Texas, United States"},
			{"1916", "", "Sacramento, California, United States"},
			{"1917", "", "New York, New York, United States"},
			{"1918", "", "Tulsa, Oklahoma, United States"},
			{"1919", "", "Raleigh, North Carolina, United States"},
			{"1920", "", "Green Bay, Wisconsin, United States"},
			{"1925", "", "Concord, California, United States"},
			{"1928", "", "Yuma, Arizona, United States"},
			{"1929", "", "New York, New York, United States"},
			{"1930", "", "Evansville,  Indiana, United States"},
			{"1931", "", "Clarksville, Tennessee, United States"},
			{"1934", "", "Brentwood, New York, United States"},
			{"1936", "", "Conroe, Texas, United States"},
			{"1937", "", "Dayton, Ohio, United States"},
			{"1938", "", "Huntsville, Alabama, United States"},
			{"1939", "", "Puerto Rico, Puerto Rico, United States"},
			{"1940", "", "Denton, Texas, United States"},
			{"1941", "", "North Port, Florida, United States"},
			{"1947", "", "Troy, Michigan, United States"},
			{"1949", "", "Irvine, California, United States"},
			{"1951", "", "Riverside, California, United States"},
			{"1952", "", "Bloomington, Minnesota, United States"},
			{"1954", "", "Fort Lauderdale, Florida, United States"},
			{"1956", "", "Laredo, Texas, United States"},
			{"1959", "", "Hartford, Connecticut, United States"},
			{"1970", "", "Fort Collins, Colorado, United States"},
			{"1971", "", "Portland, Oregon, United States"},
			{"1972", "", "Dallas, Texas, United States"},
			{"1973", "", "Newark, New Jersey, United States"},
			{"1978", "", "Lowell, Massachusetts, United States"},
			{"1979", "", "College Station, Texas, United States"},
			{"1980", "", "Charlotte, North Carolina, United States"},
			{"1984", "", "Raleigh, North Carolina, United States"},
			{"1985", "", "Houma, Louisiana, United States"},
			{"1986", "", "Idaho, Idaho, United States"},
			{"1989", "", "Saginaw, Michigan, United States"},
		};
		// Returns the array built on this call without copying or wrapping it, so the caller owns
		// it outright.
		return areaCodes;
	}
}
