/*
 * Checks that cviccpr's checks return 1001 when no key is found, and that getErrInfo gives text
 * for sample codes from the 1000 to 4000 groups and an empty string for unknown codes such as 1005
 * and 0.
 */
package cpr;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class cviccprTest {

	@Test
	public void everyCheckFindsNoKey() {
		// Preset to 7, so an unchanged value shows that CheckSoft did not write to it.
		int[] leftDay = {7};
		assertEquals(1001, cviccpr.CheckModule("product", '1', 2));
		assertEquals(1001, cviccpr.CheckSoft("product", '1', leftDay));
		assertEquals(7, leftDay[0]);
		assertEquals(1001, cviccpr.GetCertNO("", '0'));
		assertEquals("没有找到key", new cviccpr().getErrInfo(1001));
	}

	@Test
	public void errInfoCoversEachGroupAndNothingElse() {
		cviccpr cpr = new cviccpr();
		assertEquals("读key失败", cpr.getErrInfo(1003));
		assertEquals("模块错", cpr.getErrInfo(2005));
		assertEquals("产品在试用期内", cpr.getErrInfo(3001));
		assertEquals("输入信息格式错", cpr.getErrInfo(4001));
		assertEquals("", cpr.getErrInfo(1005));
		assertEquals("", cpr.getErrInfo(0));
	}
}
