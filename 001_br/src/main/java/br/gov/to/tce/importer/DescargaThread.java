/*
 * Drains one receipt-queue entry for its lock. It fetches the entry under the shared search
 * semaphore and rejects out-of-range shipments or a missing authentication. It then builds the
 * xml/year/shipment/unit folder tree, unzips the stored archive there and passes the folder to
 * RemessaContabil.salvarRemessa. Every outcome is saved through the repository, either as
 * processed or with an Erro code via encerrar, and is logged. GestorFilaThread polls the running
 * flag to decide when to replace the worker.
 */
package br.gov.to.tce.importer;

import br.gov.to.tce.application.JProgressBar;
import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.application.RemessaContabil;
import br.gov.to.tce.model.adm.AdmFilaRecebimento;
import br.gov.to.tce.model.adm.AdmFilaRecebimento.Erro;
import br.gov.to.tce.repository.adm.AdmFilaRecebimentoRepository;
import br.gov.to.tce.util.Envio;

import java.io.File;

import javax.persistence.EntityManager;

public class DescargaThread extends Thread {

	private String barra = System.getProperty("file.separator");

	/**
	 * True only while run executes, so it is false both before start and after the run finishes.
	 */
	private boolean running = false;
	/**
	 * Closed by the manager in tryCleanThread once this thread has terminated.
	 */
	private EntityManager em;
	private int numeroLock;

	public DescargaThread(int numeroLock, EntityManager em) {
		super();
		this.numeroLock = numeroLock;
		this.em = em;
	}

	/**
	 * Handles at most one queue entry and ends; the manager builds a new worker for this lock.
	 * The repository is created here, so it uses this worker's EntityManager.
	 */
	@Override
	public void run() {
		this.running = true;
		String lock = String.valueOf(numeroLock);
		try {
			AdmFilaRecebimentoRepository repositorio = new AdmFilaRecebimentoRepository();
			AdmFilaRecebimento fila;
			// The semaphore has one permit, so workers search one at a time; the finally returns
			// the permit even if buscar throws.
			GestorFilaThread.getModoBusca().acquire();
			try {
				fila = repositorio.buscar(numeroLock);
			} finally {
				GestorFilaThread.getModoBusca().release();
			}
			if (fila == null) {
				Envio.salvarLogFila("logFila", lock, "Nenhuma remessa aguardando na fila. " + getMemoria());
				return;
			}
			Envio.salvarLogFila("logFila", lock, "Fila " + fila.getId() + " (" + fila.getExercicio() + "/"
					+ fila.getRemessa() + ") em descarga. " + getMemoria());
			// Only shipments 0 to 8 go on; for example 9 or -1 are closed as ForaEscopo before any
			// disk work.
			if (fila.getRemessa() < 0 || fila.getRemessa() > 8) {
				encerrar(repositorio, fila, Erro.ForaEscopo, Erro.ForaEscopo.getLabel());
				return;
			}
			if (fila.getAdmAutenticacao() == null) {
				encerrar(repositorio, fila, Erro.RemessaSemAutenticacao, Erro.RemessaSemAutenticacao.getLabel());
				return;
			}
			// xml / exercicio / remessa / unidade gestora, one level at a time.
			String pasta = Envio.diretorioAtual();
			for (String parte : new String[] { "xml", String.valueOf(fila.getExercicio()),
					String.valueOf(fila.getRemessa()), fila.getAdmAutenticacao().getUnidadeGestora().getId() }) {
				pasta += barra + parte;
				// Each level is made by a single mkdir, so a failure at any level stops the run as
				// FalhaDescompactar.
				if (!criarDiretorio(pasta)) {
					encerrar(repositorio, fila, Erro.FalhaDescompactar, Erro.FalhaDescompactar.getLabel());
					return;
				}
			}
			try {
				Envio.descompactar(fila.getArquivo(), pasta + barra + "remessa.zip");
			} catch (Throwable e) {
				encerrar(repositorio, fila, Erro.FalhaDescompactar, e.getMessage());
				return;
			}
			RemessaContabil remessaContabil = new RemessaContabil();
			Exception falha = null;
			try {
				remessaContabil.salvarRemessa(pasta, fila.getExercicio(), fila.getRemessa(), 1, new JProgressBar(),
						new JProgressBar());
			} catch (Exception e) {
				falha = e;
			}
			// Success needs both no exception and no errors collected by RemessaContabil; on
			// failure the exception message is preferred over the generic label.
			if (falha == null && !Mensagem.possuiErros(remessaContabil.getErros())) {
				repositorio.processa(fila);
				Envio.salvarLogFila("logFila", lock, "Fila " + fila.getId() + ": " + Erro.Processado.getLabel());
			} else {
				encerrar(repositorio, fila, Erro.ErroGeral, falha != null ? falha.getMessage() : Erro.ErroGeral.getLabel());
			}
		} catch (Exception e) {
			// Errors thrown by the repository or by encerrar itself end up here and are only
			// logged.
			Envio.salvarLogFila("logFila", lock, "Erro na descarga: " + e.getMessage());
			e.printStackTrace();
		} finally {
			this.running = false;
		}
	}

	private void encerrar(AdmFilaRecebimentoRepository repositorio, AdmFilaRecebimento fila, Erro erro, String texto)
			throws Exception {
		repositorio.processa(fila, erro.getValor(), texto);
		Envio.salvarLogFila("logFila", String.valueOf(numeroLock), "Fila " + fila.getId() + " status " + erro.getValor()
				+ ": " + texto);
	}

	/**
	 * An existing path counts as success, even if it is a plain file.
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
	 * Each figure is in MB, the byte count divided by 1048576.
	 */
	public String getMemoria() {
		return "MEM Total:" + (Runtime.getRuntime().totalMemory() / 1048576) + "MB | Free:"
				+ (Runtime.getRuntime().freeMemory() / 1048576) + "MB | dispMAX:"
				+ (Runtime.getRuntime().maxMemory() / 1048576) + "MB";
	}

	public static void main(String[] args) {

	}

}
