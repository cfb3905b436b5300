/*
 * Prints each call's result code with its error text, and stops before saving anything if the
 * equipment info cannot be created. The one-element arrays act as out-parameters, and args[0] must
 * be given or the first save throws ArrayIndexOutOfBoundsException.
 */
import com.warrantCode;
import cpr.cviccpr;

/** Stores this machine's equipment info under the product given, then asks the licence checks. */
public class Example {
	public static void main(String[] args) {
		String[] name = new String[1], serial = new String[1], fingerprint = new String[1];
		int code = warrantCode.createEquipInfo(serial, fingerprint);
		System.out.println("createEquipInfo: " + code + " " + new warrantCode().getErrInfo(code));
		if (code != 0)
			return;
		warrantCode.saveSysFileConfig(args[0], "SerialNum", serial[0]);
		warrantCode.saveSysFileConfig(args[0], "Fingerprint", fingerprint[0]);
		// Reads back the first product in the system file with a serial number, which need not be
		// args[0] if other products were stored earlier.
		code = warrantCode.getSetupInfo(name, serial, fingerprint);
		System.out.println("setup info: " + code + " " + name[0] + " " + serial[0] + " " + fingerprint[0]);
		System.out.println("products: " + warrantCode.getProductNum());
		code = warrantCode.verifyWarrantCode(args[0]);
		System.out.println("verifyWarrantCode: " + code + " " + new warrantCode().getErrInfo(code));
		code = cviccpr.CheckSoft(args[0], '1', new int[1]);
		System.out.println("CheckSoft: " + code + " " + new cviccpr().getErrInfo(code));
	}
}
