/*
 * Manages AdmFilaRecebimento queue entries through the shared em: the buscar methods claim the
 * next waiting entry, recover entries held too long, and retire older duplicates, while the
 * processa overloads write a final status and time. Claiming works as a lock: an entry leaves
 * status 0 only when no entry of exercicio 2017 or later already holds the active status (1 in
 * buscar(), the caller's number in buscar(int)). Among entries of one unit, exercicio and remessa
 * only the newest by id is claimed; older ones still below status 2 get status 5. Each change runs
 * inside an explicit begin/commit.
 */
package br.gov.to.tce.repository.adm;

import br.gov.to.tce.application.ApplicationException;
import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.adm.AdmFilaRecebimento;
import br.gov.to.tce.repository.Repository;
import br.gov.to.tce.util.Date;
import br.gov.to.tce.util.Envio;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class AdmFilaRecebimentoRepository extends Repository<AdmFilaRecebimento> {

	public AdmFilaRecebimentoRepository() {
		super(new SicapFactory().getEntityManager(), AdmFilaRecebimento.class);
	}

	/**
	 * Binds the unit id; a maximo of zero or less sets no row limit, which the status-5 sweep uses
	 * to fetch every older entry.
	 */
	private List<AdmFilaRecebimento> listarPorUnidade(String hql, Object idUnidadeGestora, int maximo) {
		javax.persistence.TypedQuery<AdmFilaRecebimento> query = em.createQuery(hql, AdmFilaRecebimento.class)
				.setParameter("idUnidadeGestora", idUnidadeGestora);
		if (maximo > 0)
			query.setMaxResults(maximo);
		return query.getResultList();
	}

	/**
	 * First row in the query's own ordering, or null when the result is empty.
	 */
	private AdmFilaRecebimento buscarPorUnidade(String hql, Object idUnidadeGestora) {
		List<AdmFilaRecebimento> resultado = listarPorUnidade(hql, idUnidadeGestora, 1);
		return resultado.isEmpty() ? null : resultado.get(0);
	}

	/**
	 * Returns the claimed entry, or null when none waits, after possibly resetting a stuck one.
	 */
	public AdmFilaRecebimento buscar() throws Exception {

		/* Verificando se existe uma fila aguardando processamento */
		String hql = "Select e from AdmFilaRecebimento e where e.status = 0 and not exists (Select f from AdmFilaRecebimento f where f.status = 1 and f.exercicio >= 2017 ) "
				+ " and e.exercicio >= 2017 order by e.dataEnvio asc ";
		AdmFilaRecebimento objeto = super.find(hql);
		// With nothing to claim, an entry held for over 60 minutes goes back to status 0, so a
		// later call can claim it. The claim sets dataProcessamento; for example, an entry claimed
		// at 10:00 is reset only after 11:00.
		// This call still returns null.
		if (objeto == null) {
			// This active entry is what blocked the first query; its dataProcessamento is the
			// moment it was claimed.
			String hqlAtivo = "Select e from AdmFilaRecebimento e where e.status = 1 and e.exercicio >= 2017 ";
			AdmFilaRecebimento objetoAtivo = super.find(hqlAtivo);
			if (objetoAtivo != null) {
				Date dataFila = new Date(objetoAtivo.getDataProcessamento()
						.getTime());
				Date agora = new Date();
				dataFila.addMinutes(60);
				if (agora.isBiggerThan(dataFila)) {
					// EntityTransaction.begin throws IllegalStateException while a transaction is
					// active, so any leftover one is rolled back first.
					if (em.getTransaction().isActive())
						em.getTransaction().rollback();
					Envio.salvarLogFila("logFila",
							" Fila reiniciada: fila - " + objetoAtivo.getId() + "; hora - "
									+ agora.toStringDateAndHour() + ".");
					em.getTransaction().begin();
					objetoAtivo.setStatus(AdmFilaRecebimento.Erro.Entregue.getValor());
					em.getTransaction().commit();
				}
			}
		} else {

			/* Usa a fila mais recente da mesma unidade, exercício e remessa;
			 * as filas anteriores ainda não processadas recebem o status 5.
			 */
			String hqli = "Select e from AdmFilaRecebimento e where e.admAutenticacao.unidadeGestora.id = :idUnidadeGestora"
					+ " and e.exercicio = " + objeto.getExercicio()
					+ " and e.remessa = " + objeto.getRemessa()
					+ " order by e.id desc  ";

			// Example: waiting ids 10 and 12 share unit, exercicio and remessa; find returns 10
			// (older dataEnvio), this query returns 12, and 12 becomes the entry to claim.
			AdmFilaRecebimento objetoTemp = buscarPorUnidade(hqli,
					objeto.getAdmAutenticacao().getUnidadeGestora().getId());

			if (objetoTemp != null) {
				objeto = objetoTemp;
			}

			// The transaction opens before loading the older entries so their status changes and
			// the claim below are flushed by the same commit.
			em.getTransaction().begin();
			// Selects entries with a lower id still at status 0 or 1; in the example, id 10 is set
			// to RemessaMaisAntiga.
			List<AdmFilaRecebimento> lista = listarPorUnidade("Select e from AdmFilaRecebimento e where e.admAutenticacao.unidadeGestora.id = :idUnidadeGestora"
					+ " and e.exercicio = " + objeto.getExercicio()
					+ " and e.remessa = " + objeto.getRemessa()						
					+ " and e.status < 2 and e.id < " + objeto.getId() 
					+ " order by e.id",
					objeto.getAdmAutenticacao().getUnidadeGestora().getId(), 0);
				
			if (lista != null & lista.size() > 0) {
				for (AdmFilaRecebimento admFilaRecebimento : lista) {
					admFilaRecebimento.setStatus(AdmFilaRecebimento.Erro.RemessaMaisAntiga.getValor());
				}
			}	
			 
			objeto.setStatus(AdmFilaRecebimento.Erro.processamento.getValor());
			objeto.setDataProcessamento(new java.sql.Date((new java.util.Date()).getTime()));
			em.getTransaction().commit();
		}

		return objeto;
	}

	/**
	 * Same flow as buscar(), but numeroLock is both the status the lock subquery checks and the
	 * status written on claim, so callers using different numbers, say 3 and 4, can each hold one
	 * entry at a time.
	 */
	public AdmFilaRecebimento buscar(int numeroLock) throws Exception {

		String hql = "Select e from AdmFilaRecebimento e where e.status = 0 and not exists (Select f from AdmFilaRecebimento f where f.status = "+numeroLock
				 +" and f.exercicio >= 2017 ) "
				 +"   and e.exercicio >= 2017 order by e.dataEnvio asc ";
		AdmFilaRecebimento objeto = super.find(hql);
		 
		if (objeto == null) {
			String hqlAtivo = "Select e from AdmFilaRecebimento e where e.status = "+numeroLock+" and e.exercicio >= 2017 ";
			AdmFilaRecebimento objetoAtivo = super.find(hqlAtivo);
			if (objetoAtivo != null) {
				Date dataFila = new Date(objetoAtivo.getDataProcessamento().getTime());
				Date agora = new Date();
				dataFila.addMinutes(60);
				if (agora.isBiggerThan(dataFila)) {
					if (em.getTransaction().isActive())
						em.getTransaction().rollback();
					Envio.salvarLogFila("logFila",
							" Fila reiniciada: fila - " + objetoAtivo.getId() + "; hora - "
									+ agora.toStringDateAndHour() + ". LockNum:"+numeroLock);
					em.getTransaction().begin();
					objetoAtivo.setStatus(AdmFilaRecebimento.Erro.Entregue.getValor());
					em.getTransaction().commit();
				}
			}
		} else if (objeto.getAdmAutenticacao() != null) {

			/* Usa a fila mais recente da mesma unidade, exercício e remessa;
			 * as filas anteriores ainda não processadas recebem o status 5.
			 */
			String hqli = "Select e from AdmFilaRecebimento e where e.admAutenticacao.unidadeGestora.id = :idUnidadeGestora"
					+ " and e.exercicio = " + objeto.getExercicio()
					+ " and e.remessa = " + objeto.getRemessa()
					+ " order by e.id desc  ";

			AdmFilaRecebimento objetoTemp = buscarPorUnidade(hqli,
					objeto.getAdmAutenticacao().getUnidadeGestora().getId());

			if (objetoTemp != null) {
				objeto = objetoTemp;
			}

			em.getTransaction().begin();
			List<AdmFilaRecebimento> lista = listarPorUnidade("Select e from AdmFilaRecebimento e where e.admAutenticacao.unidadeGestora.id = :idUnidadeGestora"
					+ " and e.exercicio = " + objeto.getExercicio()
					+ " and e.remessa = " + objeto.getRemessa()						
					+ " and e.status < 2 and e.id < " + objeto.getId() 
					+ " order by e.id",
					objeto.getAdmAutenticacao().getUnidadeGestora().getId(), 0);
				
			if (lista != null & lista.size() > 0) {
				for (AdmFilaRecebimento admFilaRecebimento : lista) {
					admFilaRecebimento.setStatus(AdmFilaRecebimento.Erro.RemessaMaisAntiga.getValor());
				}
			}	
			objeto.setStatus(numeroLock);
			objeto.setDataProcessamento(new java.sql.Date((new java.util.Date()).getTime()));
			em.getTransaction().commit();
		}

		return objeto;
	}

	/**
	 * Collects idfilarecebimento values over plain JDBC, outside em: inforemessa rows with remessa
	 * above 0, whose unit matches the name filters or has EhUnidadeFilhaPrincipal = 1, and whose
	 * chave is absent from publicacao. An empty list when none match.
	 */
	public static List<Integer> inserirRREO() throws ApplicationException, SQLException {
		List<Integer> lista = new ArrayList<Integer>();

		String sql = "select idfilarecebimento from inforemessa where idUnidadeGestora in (select codunidadegestora from cadun..vwunidadegestora "
				+ "  where nome like '%prefeitura%' or EhUnidadeFilhaPrincipal = 1 or nome like '%camara muni%' ) "
				+ "and chave not in (select chave from publicacao )and remessa > 0";

		// try-with-resources closes the result set, statement and connection in that order, even
		// when reading throws.
		try (Connection conexao = SicapFactory.getConnection(); // Recuperando uma conexão
				Statement statement = conexao.createStatement();
				ResultSet rs = statement.executeQuery(sql)) {
			while (rs.next()) {
				lista.add(rs.getInt("idfilarecebimento"));
			}
		}

		return lista;
	}

	/**
	 * Newest entry by dataEnvio for the entity's unit, exercicio and remessa, or null; the entity
	 * must carry admAutenticacao with a unit.
	 */
	public AdmFilaRecebimento buscarUltimaFila(AdmFilaRecebimento entity) throws Exception {
		return buscarPorUnidade("select o from AdmFilaRecebimento o where o.admAutenticacao.unidadeGestora.id = :idUnidadeGestora and "
						+" o.exercicio = "+ entity.getExercicio() + " and"
		 				+ " o.remessa = "+ entity.getRemessa()
						+" order by o.dataEnvio desc",
						entity.getAdmAutenticacao().getUnidadeGestora().getId());
	}

	/**
	 * Reloads the entry by id and marks the reloaded instance Processado with the current time,
	 * leaving erroStatus as it was; a null argument returns null with no transaction.
	 */
	public AdmFilaRecebimento processa(AdmFilaRecebimento objeto) throws ApplicationException {

		java.sql.Date dataSQL = new java.sql.Date((new java.util.Date()).getTime());

		if (objeto != null) {
			objeto = super.find(objeto.getId());
			em.getTransaction().begin();
			objeto.setStatus(AdmFilaRecebimento.Erro.Processado.getValor());
			objeto.setDataProcessamento(dataSQL);
			em.getTransaction().commit();
		}

		return objeto;
	}

	/**
	 * Like processa(objeto), but writes the given status and clears erroStatus to an empty string.
	 */
	public AdmFilaRecebimento processa(AdmFilaRecebimento objeto, int status)
			throws ApplicationException {

		java.sql.Date dataSQL = new java.sql.Date((new java.util.Date()).getTime());

		if (objeto != null) {
			objeto = super.find(objeto.getId());
			em.getTransaction().begin();
			objeto.setStatus(status);
			objeto.setErroStatus("");
			objeto.setDataProcessamento(dataSQL);
			em.getTransaction().commit();
		}

		return objeto;
	}

	/**
	 * Writes both the given status and erroStatus, so an outcome can carry its message.
	 */
	public AdmFilaRecebimento processa(AdmFilaRecebimento objeto, int status, String erroStatus) throws ApplicationException {

		java.sql.Date dataSQL = new java.sql.Date((new java.util.Date()).getTime());

		if (objeto != null) {
			objeto = super.find(objeto.getId());
			em.getTransaction().begin();
			objeto.setStatus(status);
			objeto.setErroStatus(erroStatus);
			objeto.setDataProcessamento(dataSQL);
			em.getTransaction().commit();
		}

		return objeto;
	}

}
