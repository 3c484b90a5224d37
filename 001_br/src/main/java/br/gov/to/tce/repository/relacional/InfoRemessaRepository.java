/*
 * Stores and queries InfoRemessa records filtered by idUnidadeGestora, exercicio and remessa, and
 * deletes or counts the signature rows tied to a chave. The JPQL lookups and save use the
 * inherited entity manager em, and they report failures by appending Mensagem entries to the
 * inherited listaErros instead of throwing, so a caller must check that list after a null or false
 * result. The static signature helpers do not use JPA and open their own JDBC connection from
 * SicapFactory on each call. save builds chave from remessa and exercicio, and
 * apagaAssinaturaGestor passes that chave on to the signature delete.
 */
package br.gov.to.tce.repository.relacional;

import br.gov.to.tce.application.ApplicationException;
import br.gov.to.tce.application.Mensagem;
import br.gov.to.tce.application.RemessaContabil;
import br.gov.to.tce.application.SicapFactory;
import br.gov.to.tce.model.adm.AdmAutenticacao;
import br.gov.to.tce.model.relacional.InfoRemessa;
import br.gov.to.tce.repository.Repository;
import br.gov.to.tce.util.Envio;
import br.gov.to.tce.validation.ValidationException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class InfoRemessaRepository extends Repository<InfoRemessa> {

	public InfoRemessaRepository() {
		super(new SicapFactory().getEntityManager(), InfoRemessa.class);
	}

	/**
	 * Returns the first InfoRemessa matching the argument's idUnidadeGestora, exercicio and
	 * remessa, or null when nothing matches; a failure is printed, added to listaErros and also
	 * yields null, so null alone does not prove absence.
	 */
	public InfoRemessa buscar(InfoRemessa entity) {
		InfoRemessa dEntity = null;

		try {
			String query = "select o from InfoRemessa o where o.idUnidadeGestora = :idUnidadeGestora and o.exercicio = :exercicio and o.remessa = :remessa";
			List<?> resultado = em.createQuery(query).setParameter("idUnidadeGestora", entity.getIdUnidadeGestora()).setParameter("exercicio", entity.getExercicio())
					.setParameter("remessa", entity.getRemessa()).getResultList();
			dEntity = resultado.isEmpty() ? null : (InfoRemessa) resultado.get(0);
		} catch (Exception e) {
			e.printStackTrace();
			// The message source is the current entity's simple class name with any "Manager" text
			// removed.
			listaErros.add(new Mensagem(getEntity().getClass().getSimpleName().replace("Manager", ""), Mensagem.ERRO, e.getMessage()));
		}

		return dEntity;

	}

	/**
	 * Same lookup with a status filter: ativa true appends status = 1 and false appends status =
	 * 0, so buscar(e, true) finds only rows with status 1.
	 */
	public InfoRemessa buscar(InfoRemessa entity, boolean ativa) {
		InfoRemessa dEntity = null;
		try {
			String query = "select o from InfoRemessa o where o.idUnidadeGestora = :idUnidadeGestora and o.exercicio = :exercicio and o.remessa = :remessa and o.status = "
					+ (ativa ? 1 : 0);
			List<?> resultado = em.createQuery(query).setParameter("idUnidadeGestora", entity.getIdUnidadeGestora()).setParameter("exercicio", entity.getExercicio())
					.setParameter("remessa", entity.getRemessa()).getResultList();
			dEntity = resultado.isEmpty() ? null : (InfoRemessa) resultado.get(0);
		} catch (Exception e) {
			e.printStackTrace();
			listaErros.add(new Mensagem(getEntity().getClass().getSimpleName().replace("Manager", ""), Mensagem.ERRO, e.getMessage()));
		}

		return dEntity;

	}

	/**
	 * Public aliases that delegate straight to the inherited list() and remove().
	 */
	public List<InfoRemessa> lista() throws ApplicationException {
		return list();
	}

	public void remover(InfoRemessa t) throws ApplicationException {
		remove(t);
	}

	/**
	 * Deletes, in one two-statement batch, the Arquivo rows referenced by assinatura rows whose
	 * oid appears in admassinatura for this chave, then the admassinatura rows themselves; the
	 * file rows go first because their nested subquery reaches them through admassinatura.
	 */
	public static Integer zerarAssinaturas(String chave) throws SQLException {

		try (Connection conexao = SicapFactory.getConnection()) {
			String sql = " delete from AutenticacaoAssinatura..Arquivo  where oid in (select arquivo from AutenticacaoAssinatura..assinatura  "
					+ "	where oid in (  select admass.idassinatura from sicap_contabil_novo..admassinatura admass where admass.chave = ? )) "
					+ "delete from sicap_contabil_novo..admassinatura where chave = ? ";
			PreparedStatement statement = conexao.prepareStatement(sql);
			// Both placeholders take the same chave: the first feeds the nested subquery and the
			// second the admassinatura delete.
			statement.setString(1, chave);
			statement.setString(2, chave);

			// qtd is whatever update count executeUpdate reports for the batch; it is only logged
			// and returned.
			int qtd = statement.executeUpdate();

			if (statement != null && !statement.isClosed())
				statement.close();

			if (conexao != null && !conexao.isClosed())
				conexao.close();

			Envio.salvarLogFila("logFila", " Registros relacionados a assinatura Apagados:" + qtd);

			return qtd;

		}
	}

	/**
	 * Same deletion as the single-argument overload; numeroLock only reaches the log call as an
	 * extra argument.
	 */
	public static Integer zerarAssinaturas(String chave, int numeroLock) throws SQLException {

		try (Connection conexao = SicapFactory.getConnection()) {
			String sql = " delete from AutenticacaoAssinatura..Arquivo  where oid in (select arquivo from AutenticacaoAssinatura..assinatura  "
					+ "where oid in (  select admass.idassinatura from sicap_contabil_novo..admassinatura admass where admass.chave = ? )) "
					+ "delete from sicap_contabil_novo..admassinatura where chave = ? ";
			PreparedStatement statement = conexao.prepareStatement(sql);
			statement.setString(1, chave);
			statement.setString(2, chave);

			int qtd = statement.executeUpdate();

			if (statement != null && !statement.isClosed())
				statement.close();

			if (conexao != null && !conexao.isClosed())
				conexao.close();

			Envio.salvarLogFila("logFila", String.valueOf(numeroLock), " Registros relacionados a assinatura Apagados:" + qtd);

			return qtd;

		}
	}

	/**
	 * Counts admassinatura rows with the given chave; COUNT yields a single row, so three matching
	 * rows give 3 and none give 0, and the 0 default covers a result set that has no row.
	 */
	public static int getAssinaturas(String chaveRemessa) throws SQLException {
		try (Connection conexao = SicapFactory.getConnection()) {
			String sql = "SELECT  COUNT(idassinatura) AS cont  FROM sicap_contabil_novo..admassinatura assinatura where  assinatura.chave =  ?";
			PreparedStatement statement = conexao.prepareStatement(sql);
			statement.setString(1, chaveRemessa);
			ResultSet rs = statement.executeQuery();

			int assinaturas = 0;
			if (rs != null) {
				if (rs.next()) {
					assinaturas = rs.getInt("cont");
				}
				if (!rs.isClosed())
					rs.close();
			}

			if (statement != null && !statement.isClosed())
				statement.close();

			if (conexao != null && !conexao.isClosed())
				conexao.close();

			return assinaturas;
		}
	}

	/**
	 * Deletes AdmAssinatura rows in SicapContabilEstado for one chave and idcargo and returns how
	 * many were removed.
	 */
	public int deleteAdmAssinatura(String chave, int cargo) throws SQLException {
		try (Connection conexao = SicapFactory.getConnection()) {
			// Precondition: chave must be non-null and non-empty and cargo positive; a null chave
			// or a cargo of 0 throws SQLException before any statement runs.
			if ((chave != null && !chave.isEmpty()) && (cargo > 0)) {
				String sql = "DELETE FROM SicapContabilEstado..AdmAssinatura where chave = ? and idcargo = ?";
				System.out.println(sql);
				PreparedStatement statement = conexao.prepareStatement(sql);
				statement.setString(1, chave);
				statement.setInt(2, cargo);
				int qtd = statement.executeUpdate();
				if (statement != null && !statement.isClosed())
					statement.close();
				if (conexao != null && !conexao.isClosed())
					conexao.close();
				return qtd;
			} else {
				throw new SQLException("Chave ou cargo invalidos !");
			}
		}
	}

	/**
	 * Reads InfoRemessa entries from the XML at caminhoXML through the inherited lerXML and
	 * returns the first one; a null or empty result becomes a ValidationException naming the path.
	 */
	public InfoRemessa getInfoRemessaXML(RemessaContabil remessaContabil, String caminhoXML) throws ValidationException {

		List<InfoRemessa> lista = super.lerXML(caminhoXML, new InfoRemessa(), null);
		if (lista == null || lista.size() == 0)
			throw new ValidationException(new Mensagem(InfoRemessa.class.getSimpleName(), Mensagem.ERRO, "Aconteceu um erro ao ler o arquivo 'InfoRemessa.xml' em " + caminhoXML));
		return lista.get(0);
	}

	/**
	 * The body matches the overload above, minus the RemessaContabil argument.
	 */
	public InfoRemessa getInfoRemessaXML(String caminhoXML) throws ValidationException {
		List<InfoRemessa> lista = super.lerXML(caminhoXML, new InfoRemessa(), null);
		if (lista == null || lista.size() == 0)
			throw new ValidationException(new Mensagem(InfoRemessa.class.getSimpleName(), Mensagem.ERRO, "Aconteceu um erro ao ler o arquivo 'InfoRemessa.xml' em " + caminhoXML));
		return lista.get(0);
	}

	/**
	 * Overrides the inherited list(String) and filters InfoRemessa by an idUnidadeGestora equal to
	 * the given cnpj.
	 */
	@Override
	public List<InfoRemessa> list(String cnpj) throws ApplicationException {
		String hql = "select e from InfoRemessa e where e.idUnidadeGestora = :cnpj";
		return em.createQuery(hql).setParameter("cnpj", cnpj).getResultList();
	}

	/**
	 * Reports whether any InfoRemessa matches the unit, exercicio and remessa: max(chave) is null
	 * when no row matches, so a remessa with no rows gives false. A query failure goes to
	 * listaErros and also returns false.
	 */
	public boolean existe(String idUnidadeGestora, int remessa, int exercicio) {
		// Replaces the shared em field with the factory's entity manager, so later calls on this
		// repository use it as well.
		em = new SicapFactory().getEntityManager();
		try {
			String hql = "select max(o.chave) from InfoRemessa o where o.idUnidadeGestora = :idUnidadeGestora and o.exercicio = " + exercicio + " and o.remessa = " + remessa;
			return em.createQuery(hql).setParameter("idUnidadeGestora", idUnidadeGestora).getSingleResult() != null;
		} catch (Exception e) {
			listaErros.add(new Mensagem(getEntity().getClass().getSimpleName().replace("Manager", ""), Mensagem.ERRO, e.getMessage()));
			return false;
		}
	}

	/**
	 * Adds a status filter where true means status = 1 and false means status = 0; everything else
	 * matches the overload above.
	 */
	public boolean existe(String idUnidadeGestora, int remessa, int exercicio, boolean status) {
		em = new SicapFactory().getEntityManager();
		try {
			String hql = "select max(o.chave) from InfoRemessa o where o.idUnidadeGestora = :idUnidadeGestora and o.exercicio = " + exercicio + " and o.remessa = " + remessa
					+ " and o.status = " + (status ? 1 : 0);
			return em.createQuery(hql).setParameter("idUnidadeGestora", idUnidadeGestora).getSingleResult() != null;
		} catch (Exception e) {
			listaErros.add(new Mensagem(getEntity().getClass().getSimpleName().replace("Manager", ""), Mensagem.ERRO, e.getMessage()));
			return false;
		}
	}

	/**
	 * Removes the signatures with idcargo 4 for this remessa's chave and is true only when at
	 * least one row was deleted; an SQLException, including a rejected empty chave, is recorded in
	 * listaErros and gives false.
	 */
	public boolean apagaAssinaturaGestor(InfoRemessa ir) {
		try {
			return deleteAdmAssinatura(ir.getChave(), 4) > 0;
		} catch (SQLException e) {
			listaErros.add(new Mensagem(getEntity().getClass().getSimpleName().replace("Manager", ""), Mensagem.ERRO, e.getMessage()));
			return false;
		}

	}

	/**
	 * Merges the entity and returns the managed copy; on failure it returns null or the unsaved
	 * argument and records the reasons in listaErros.
	 */
	@Override
	public InfoRemessa save(InfoRemessa dEntity) {
		try {
			// chave is always overwritten with remessa, a fixed text and exercicio joined
			// together, so remessa 3 and exercicio 2021 give "3", then that text, then "2021", and
			// any incoming chave is discarded.
			dEntity.setChave(dEntity.getRemessa() + "tce/to/estado/leywar/jj" + dEntity.getExercicio());
			// In descarga mode a remessa without admFilaRecebimento is rejected: the transaction
			// is rolled back and null is returned, with no message added to listaErros.
			if (SicapFactory.isModoDescarga()) {
				dEntity.setAdmFilaRecebimento(dEntity.getAdmFilaRecebimento());
				if (dEntity.getAdmFilaRecebimento() == null) {
					em.getTransaction().rollback();
					return null;
				}
			}

			setEntity(dEntity);
			// Validation is skipped in descarga mode and whenever RemessaContabil.validarDados is
			// false.
			if (!SicapFactory.isModoDescarga() && RemessaContabil.validarDados) {
				getValidator(dEntity).validate(dEntity);
			}

			// Only PORREGISTRO mode opens and commits a transaction around each save; in other
			// modes begin and commit are left to the caller.
			if (SicapFactory.getModoTransaction().equals(SicapFactory.ModoTransaction.PORREGISTRO)) {
				em.getTransaction().begin();
			}

			// merge returns the managed instance, which replaces dEntity and becomes the stored
			// entity.
			dEntity = em.merge(dEntity);

			if (SicapFactory.getModoTransaction().equals(SicapFactory.ModoTransaction.PORREGISTRO)) {
				em.getTransaction().commit();
			}
			setEntity(dEntity);
		} catch (ValidationException e) {
			// On a validation failure the entity stored before validation stays current, so the
			// unsaved argument is returned; the exception's messages are copied into listaErros,
			// or its plain message is added when that list is empty.
			e.printStackTrace();
			if (em.getTransaction().isActive()) {
				em.getTransaction().rollback();
			}

			if (e.getListMessages().size() > 0) {
				Mensagem.reconstruirListaMensagens(listaErros, e.getListMessages());
			} else {
				listaErros.add(new Mensagem(getEntity().getClass().getSimpleName().replace("Manager", ""), Mensagem.ERRO, e.getMessage()));
			}
		} catch (ApplicationException e) {
			// Other application failures roll back, record the message and clear the entity, so
			// save returns null.
			e.printStackTrace();
			em.getTransaction().rollback();
			listaErros.add(new Mensagem(getEntity().getClass().getSimpleName().replace("Manager", ""), Mensagem.ERRO, e.getMessage()));
			setEntity(null);
		}

		return getEntity();
	}

	/**
	 * Colocar todas as remessas para status = false para enviado na fila de envio
	 *
	 * @throws ApplicationException
	 */
	public boolean inativarRemessasDeEnvio(AdmAutenticacao autenticacao) throws ApplicationException {
		try {
			em.getTransaction().begin();
			// Native update that joins AdmAutenticacao and sets status 0 on every status-1
			// InfoRemessa for this unidade gestora id and exercicio whose authentication tipo is
			// 'Envio'. It runs in its own transaction, and any exception rolls back and returns
			// false, so true means the commit succeeded even when no rows changed.
			String sql = " update InfoRemessa set status = 0   from  InfoRemessa i  join AdmAutenticacao au on au.id = i.idAutenticacao  where   au.tipo = 'Envio' and i.status =1 and   i.idUnidadeGestora =  ?1 "
					+ "and i.exercicio = ?2";
			int qtd = em.createNativeQuery(sql).setParameter(1, autenticacao.getUnidadeGestora().getId()).setParameter(2, autenticacao.getExercicio()).executeUpdate();
			em.getTransaction().commit();
			// The changed-row count is only written to the queue log.
			Envio.salvarLogFila("logFila", " InfoRemessas Alteradas:" + qtd);
			return true;
		} catch (Exception e) {
			em.getTransaction().rollback();
			e.printStackTrace();
			return false;
		}
	}

}
