/*
 * Runs warrantCode against the real .WarrantCode file in HOME, deleting it before each test so
 * every test starts with no system file. The tests cover saving and replacing config values,
 * counting network cards, repeatable equipment info, how setup info picks a product, the refusal
 * codes of the licence calls, and error-text lookup.
 */
package com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import org.junit.Before;
import org.junit.Test;

public class warrantCodeTest {

	/**
	 * JUnit 4 makes a new instance for each test, so these out-parameter arrays start empty in
	 * each one.
	 */
	private final String[] name = new String[1], serial = new String[1], fingerprint = new String[1];

	@Before // the pom sets HOME to target/
	public void removeSystemFile() {
		// The result of delete is ignored, so a missing file is not an error.
		new File(System.getenv("HOME"), ".WarrantCode").delete();
	}

	@Test
	public void configIsSavedReadBackAndReplaced() {
		String[] config = new String[1];
		// With no file, a read gives 12105; a second save replaces the first value; an unknown key
		// under an existing product gives 12107; and a 17-character product name is refused with
		// 12101.
		assertEquals(12105, warrantCode.getSysFileConfig("app", "key", config));
		assertEquals(0, warrantCode.saveSysFileConfig("app", "key", "值 1"));
		assertEquals(0, warrantCode.saveSysFileConfig("app", "key", "值 2"));
		assertEquals(0, warrantCode.getSysFileConfig("app", "key", config));
		assertEquals("值 2", config[0]);
		assertEquals(12107, warrantCode.getSysFileConfig("app", "other", config));
		assertEquals(12101, warrantCode.saveSysFileConfig("a-name-of-17-char", "key", "v"));
	}

	@Test
	public void netNumCountsTheCardsButLo() {
		// Subtracts one from the entries in /sys/class/net for the loopback card, so this expects
		// a Linux host with lo present.
		assertEquals(new File("/sys/class/net").list().length - 1, warrantCode.getNetNum());
	}

	@Test
	public void equipInfoIsTheSameEachTime() {
		String[] serial2 = new String[1], fingerprint2 = new String[1];
		// With no card besides lo, both calls are expected to fail with 12401, and the outputs
		// must still match.
		int code = warrantCode.getNetNum() == 0 ? 12401 : 0;
		assertEquals(code, warrantCode.createEquipInfo(serial, fingerprint));
		assertEquals(code, warrantCode.createEquipInfo(serial2, fingerprint2));
		assertArrayEquals(new String[] {serial[0], fingerprint[0]}, new String[] {serial2[0], fingerprint2[0]});
	}

	@Test
	public void setupInfoIsTheFirstProductWithItsFingerprint() {
		assertEquals(12105, warrantCode.getSetupInfo(name, serial, fingerprint));
		assertEquals(0, warrantCode.getProductNum());
		warrantCode.saveSysFileConfig("app", "key", "v");
		// Only app, holding only key, exists here, so 12108 is expected. Once first has a
		// SerialNum the result becomes 12109 for its missing Fingerprint, so app does not stop the
		// search.
		assertEquals(12108, warrantCode.getSetupInfo(name, serial, fingerprint));
		warrantCode.saveSysFileConfig("first", "SerialNum", "s1");
		assertEquals(12109, warrantCode.getSetupInfo(name, serial, fingerprint));
		warrantCode.saveSysFileConfig("first", "Fingerprint", "f1");
		warrantCode.saveSysFileConfig("second", "SerialNum", "s2");
		assertEquals(0, warrantCode.getSetupInfo(name, serial, fingerprint));
		assertArrayEquals(new String[] {"first", "s1", "f1"}, new String[] {name[0], serial[0], fingerprint[0]});
		assertEquals(2, warrantCode.getProductNum());
	}

	@Test
	public void licenceCallsRefuseWhateverTheSystemFileSays() {
		warrantCode.saveSysFileConfig("product", "SerialNum", "s");
		warrantCode.saveSysFileConfig("product", "Fingerprint", "f");
		// A stored serial and fingerprint still give 12305 for an empty equipment string and 12306
		// for a non-empty one.
		assertEquals(12305, warrantCode.activeWarrantCode("product", "", 1));
		assertEquals(12306, warrantCode.activeWarrantCode("product", "equip", 1));
		assertEquals(12305, warrantCode.checkWarrantCode("product", "", 1));
		assertEquals(12306, warrantCode.checkWarrantCode("product", "equip", 1));
		assertEquals(12306, warrantCode.verifyWarrantCode("product"));
		assertEquals(12208, warrantCode.getProductLicence("product"));
	}

	@Test
	public void errInfoSharesTheSystemErrorText() {
		warrantCode warrant = new warrantCode();
		// Codes 12309 and 12402 share one text, and an unknown code such as 12113 gives an empty
		// string.
		assertEquals("系统错误", warrant.getErrInfo(12309));
		assertEquals(warrant.getErrInfo(12309), warrant.getErrInfo(12402));
		assertEquals("", warrant.getErrInfo(12113));
	}
}
