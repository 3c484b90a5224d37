package br.gov.to.tce.importer;

import java.io.File;

import javax.persistence.EntityManager;

/**
 * Worker bound to one lock number, with its own EntityManager handed in by the manager.
 */
public class DescargaThread extends Thread {

	private String barra = System.getProperty("file.separator");

	private boolean running = false;
	private EntityManager em;
	private int numeroLock;

	public DescargaThread(int numeroLock, EntityManager em) {
		super();
		this.numeroLock = numeroLock;
		this.em = em;
	}

	/**
	 * True if the path already exists or was created now. mkdir makes only the last path element,
	 * so a missing parent gives false.
	 */
	private boolean criarDiretorio(String arquivo) throws Exception {
		File file = new File(arquivo);
		if (!file.exists()) {
			if (file.mkdir()) {
				return true;
			}
			return false;
		} else {
			return true;
		}
	}

	public boolean isRunning() {
		return this.running;
	}

	public int getNumeroLock() {
		return numeroLock;
	}

	public EntityManager getEm() {
		return em;
	}

	/**
	 * Figures are bytes divided by 1048576 and truncated, e.g. 3,500,000 bytes shows as 3MB.
	 */
	public String getMemoria() {
		return "MEM Total:" + (Runtime.getRuntime().totalMemory() / 1048576) + "MB | Free:"
				+ (Runtime.getRuntime().freeMemory() / 1048576) + "MB | dispMAX:"
				+ (Runtime.getRuntime().maxMemory() / 1048576) + "MB";
	}

	public static void main(String[] args) {

	}

}
